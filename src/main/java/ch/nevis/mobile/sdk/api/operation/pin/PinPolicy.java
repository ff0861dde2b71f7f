/*
 * Describes PIN length limits and two validation hooks, one for enrollment and one for PIN change.
 * The hooks report through callbacks instead of return values, and the limits come from a builder.
 */
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.util.Consumer;

import app.auth.PinPolicyBase;

public interface PinPolicy {

    int minLength();

    int maxLength();

    /**
     * The default ignores the PIN and runs noValidationErrorCallback at once, never calling
     * validationErrorCallback; overrides report rejections through validationErrorCallback.
     */
    default void validatePinForEnrollment(final char[] enrolledPin,
                                          final Runnable noValidationErrorCallback,
                                          final Consumer<PinEnrollmentError.CustomValidationError> validationErrorCallback) {
        noValidationErrorCallback.run();
    }

    static Builder builder() {
        return PinPolicyBase.with();
    }

    interface Builder {
        Builder minLength(int length);

        Builder maxLength(int length);

        PinPolicy build();
    }
    /**
     * Same default as the enrollment hook: the new PIN is accepted unless this method is
     * overridden.
     */
    default void validatePinForPinChange(final char[] newPin,
                                         final Runnable noValidationErrorCallback,
                                         final Consumer<PinChangeRecoverableError.CustomValidationError> validationErrorCallback) {
        noValidationErrorCallback.run();
    }
}
