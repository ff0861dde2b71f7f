package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

public class NoRetryPolicy implements RetryPolicy.NoRetry {

    private static final NoRetryPolicy INSTANCE = new NoRetryPolicy();

    private NoRetryPolicy() {}

    public static NoRetryPolicy getInstance() {
        return (NoRetryPolicy) dispatch(155065);
    }

    // Returns the shared instance for its operation code and null for any other.
    public static Object dispatch(final int code, final Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 3) {
            return null;
        }
        return INSTANCE;
    }
}
