/*
 * Function object that holds a PIN operation, a session id and an enroller. When applied, it
 * passes them to PinPasswordOperations.runPinEnroll through a selector-based private dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;

public final class PinEnrollmentStep implements ThrowingFunction {
    public final PinAuthenticatorOperation operation;
    public final String sessionId;
    public final PinEnroller enroller;

    public PinEnrollmentStep(PinAuthenticatorOperation pinAuthenticatorOperation, String sessionId, PinEnroller pinEnroller) {
        this.operation = pinAuthenticatorOperation;
        this.sessionId = sessionId;
        this.enroller = pinEnroller;
    }

    @Override
    public final Object apply(Object obj) {
        return dispatch(47507, obj);
    }

    private Object dispatch(int selector, Object... args) {
        int mod = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        return switch (mod) {
            case 2489 -> {
                PinEnrollmentStep step = this;
                PinAuthenticatorOperation operation = step.operation;
                String sessionId = step.sessionId;
                PinEnroller enroller = step.enroller;
                // The input is cast to Void, so only null gets through; any other object throws
                // ClassCastException.
                Object result = args[0];
                // The enrollment result is returned unchanged from apply. An unmatched branch
                // gives null.
                yield PinPasswordOperations.runPinEnroll(operation, sessionId, enroller, (Void) result);
            }
            default -> null;
        };
    }

    public Object invoke(int __selector, Object... __args) {
        return dispatch(__selector, __args);
    }
}
