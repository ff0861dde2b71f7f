/*
 * Base for PIN policies. Its static with() returns a PinPolicyBuilder whose minimum and maximum
 * lengths are already set, or null if the reduced opcode is not 4.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;

public abstract class PinPolicyBase implements PinPolicy {

    protected PinPolicyBase() {
        // Do nothing here
    }

    public static PinPolicyBuilder with() {
        return (PinPolicyBuilder) dispatchStatic(20012);
    }

    public static Object dispatchStatic(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 4:
                // minimum and maximum length are both 6
                PinPolicyBuilder2 builder = new PinPolicyBuilder2();
                return builder.withMinLength(6)
                        .withMaxLength(6);
        }
        return null;
    }
}
