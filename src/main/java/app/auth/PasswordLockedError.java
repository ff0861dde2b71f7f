/*
 * Abstract PasswordLocked error type whose create factory sends the message and FidoException to
 * dispatchStatic. Only a code whose remainder against the seed-derived divisor is 3 yields a
 * PasswordLockedImpl holding the exception in an Optional; any other remainder returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PasswordLockedError implements PasswordChangeError.PasswordLocked {

    protected PasswordLockedError() {
    }

    static PasswordLockedError create(String str, FidoException fidoClientException) {
        return (PasswordLockedError) dispatchStatic(52524, str, fidoClientException);
    }

    static public Object dispatchStatic(int i, Object... typhoonParams) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 3) {
            return null;
        }
        return new PasswordLockedImpl((String) typhoonParams[0], Optional.of((FidoException) typhoonParams[1]));
    }
}
