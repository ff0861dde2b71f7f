/*
 * Supplies a builder for a constant retry policy. createDefault passes a fixed opcode to
 * dispatchStatic, which takes its remainder modulo a seed-derived divisor and builds a
 * ConstantRetryPolicyBuilder only when the remainder is 2.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

public abstract class DefaultRetryPolicy implements RetryPolicy.Constant {

    protected DefaultRetryPolicy() {}

    public static RetryPolicyBuilder2 createDefault() {
        return (RetryPolicyBuilder2) dispatchStatic(27513);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 2: {
                return new ConstantRetryPolicyBuilder();
            }
        }
        // Any other remainder returns null, and createDefault's cast lets that null reach the
        // caller.
        return null;
    }
}
