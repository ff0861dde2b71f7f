/*
 * Handler through which the app either submits a password for verification or cancels the
 * operation.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PasswordUserVerificationHandler extends CancelableHandler {

    @Override
    void cancel();

    void verifyPassword(final char[] pin);
}
