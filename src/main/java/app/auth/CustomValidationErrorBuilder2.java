/*
 * Adapts the SDK's CustomValidationError.Builder interface to abstract hooks, so subclasses supply
 * all real behaviour. description forwards to withDescription, cause goes through causedBy to
 * createCaused, and build calls createValidationError. Each interface method returns whatever
 * builder the hook returns, which need not be this instance.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;

public abstract class CustomValidationErrorBuilder2 implements PasswordChangeRecoverableError.CustomValidationError.Builder {

    @Override
    public PasswordChangeRecoverableError.CustomValidationError.Builder description(final String description) {
        return withDescription(description);
    }

    @Override
    public PasswordChangeRecoverableError.CustomValidationError.Builder cause(final Exception cause) {
       return causedBy(cause);
    }

    @Override
    public PasswordChangeRecoverableError.CustomValidationError build() {
        return createValidationError();
    }

    public abstract CustomValidationErrorBuilder2 withDescription(final String description);

    /**
     * Public and overridable; by default it delegates to the package-private createCaused.
     */
    public CustomValidationErrorBuilder2 causedBy(final Exception cause) {
        return createCaused(cause);
    }

    public abstract AbstractValidationError createValidationError();

    abstract CustomValidationErrorBuilder2 createCaused(final Exception cause);

    public Object invoke(int code, Object... args) {
        return null;
    }
}
