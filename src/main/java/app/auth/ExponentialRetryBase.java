/*
 * Base for the SDK's exponential retry policy. defaultInstance goes through dispatchStatic, and
 * when the key matches it returns a new ExponentialRetryPolicyBuilder on each call.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

public abstract class ExponentialRetryBase implements RetryPolicy.Exponential {

    protected ExponentialRetryBase() {
    }

    public static RetryPolicyBuilder defaultInstance() {
        return (RetryPolicyBuilder) dispatchStatic(147563);
    }

    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // defaultInstance
            case 4:
                return new ExponentialRetryPolicyBuilder();
        }
        // A key that matches no case yields null, and defaultInstance passes that null straight to
        // its caller.
        return null;
    }
}
