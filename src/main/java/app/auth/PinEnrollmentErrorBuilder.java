/*
 * Adapts the SDK's CustomValidationError.Builder interface onto the abstract setCause, toError and
 * withDescription methods that subclasses implement. build, cause, description and withCause send
 * a fixed id and their argument to dispatchImpl, whose remainder after a seed-derived modulus
 * picks the member to call.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;

public abstract class PinEnrollmentErrorBuilder implements PinEnrollmentError.CustomValidationError.Builder {
    abstract PinEnrollmentErrorBuilder setCause(Exception cause);

    public abstract ValidationErrorBase toError();

    public abstract PinEnrollmentErrorBuilder withDescription(String description);

    public PinEnrollmentErrorBuilder withCause(Exception cause) {
        return (PinEnrollmentErrorBuilder) dispatchImpl(235096, cause);
    }

    /**
     * params[0] is cast to Exception or String, so the argument type must match the chosen branch;
     * a remainder without a case falls through to null.
     */
    private Object dispatchImpl(int id, Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 245:
                return toError();
            case 282:
                return withCause((Exception) params[0]);
            case 2:
                return setCause((Exception) params[0]);
            case 456:
                return withDescription((String) params[0]);
        }
        return null;
    }

    public Object dispatch(int id, Object... params) {
        return dispatchImpl(id, params);
    }

    @Override
    public PinEnrollmentError.CustomValidationError build() {
        return (PinEnrollmentError.CustomValidationError) dispatchImpl(220333);
    }

    @Override
    public PinEnrollmentError.CustomValidationError.Builder cause(Exception cause) {
        return (PinEnrollmentError.CustomValidationError.Builder) dispatchImpl(32795, cause);
    }

    @Override
    public PinEnrollmentError.CustomValidationError.Builder description(String description) {
        return (PinEnrollmentError.CustomValidationError.Builder) dispatchImpl(205538, description);
    }
}
