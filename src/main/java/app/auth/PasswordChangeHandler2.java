/*
 * Consumer that forwards each custom validation error from a password change to the handler via
 * postValue; it keeps no state of its own beyond the handler reference.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * A callback that forwards password change validation errors to the handler.
 */
public final class PasswordChangeHandler2 implements Consumer<PasswordChangeRecoverableError.CustomValidationError> {

    public final PostingValueHolder handler;

    public PasswordChangeHandler2(final PostingValueHolder handler) {
        this.handler = handler;
    }

    @Override
    public void accept(final PasswordChangeRecoverableError.CustomValidationError error) {
        handler.postValue(error);
    }

    public Object dispatch(int selector, Object... args) {
        if (selector % (KeyProvider.value() ^ 0xed2504f1) != 111) {
            return null;
        }
        // Remainder 111 runs accept on args[0]; accept returns nothing, so dispatch returns null
        // whether or not the selector matches.
        accept((PasswordChangeRecoverableError.CustomValidationError) args[0]);
        return null;
    }
}
