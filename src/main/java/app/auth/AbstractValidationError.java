/*
 * Base for custom password-change validation errors. cause() wraps the subclass's
 * createException() result in an Optional, and newDefault() returns a fresh PasswordErrorBuilder.
 * Both pass a fixed code through a selector check, and each returns null when that code's
 * remainder against the seed-derived divisor is not the expected value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class AbstractValidationError implements PasswordChangeRecoverableError.CustomValidationError {
    protected AbstractValidationError() {}

    private Object dispatch(int i, Object... os) {
        if (i % (DispatchSeed.value() ^ 0xed2504f1) != 283) {
            return null;
        }
        return Optional.ofNullable(createException());
    }

    public static CustomValidationErrorBuilder2 newDefault() {
        return (CustomValidationErrorBuilder2) invokeStatic(192582);
    }

    public static Object invokeStatic(int i, Object... os) {
        if (i % (DispatchSeed.value() ^ 0xed2504f1) != 5) {
            return null;
        }
        return new PasswordErrorBuilder();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) dispatch(47802);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    /**
     * Subclasses supply the exception, and a null result becomes an empty Optional rather than
     * null.
     */
    abstract Exception createException();
}
