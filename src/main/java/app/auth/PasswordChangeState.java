/*
 * Read-only PasswordChangeContext for a password change: the username, the last recoverable error
 * if there is one, and the authenticator's protection status. All three are fixed at construction
 * and read back through a dispatcher chosen by the reduced op code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

class PasswordChangeState implements PasswordChangeContext {
    final String username;
    final PasswordChangeRecoverableError lastError;
    final PasswordAuthenticatorProtectionStatus protectionStatus;

    /**
     * lastError may be null; all three values are stored as given, without checks.
     */
    PasswordChangeState(String username, PasswordChangeRecoverableError lastError, PasswordAuthenticatorProtectionStatus protectionStatus) {
        this.username = username;
        this.lastError = lastError;
        this.protectionStatus = protectionStatus;
    }

    private Object dispatch(int op,Object... args) {
        Object result = null;

        // Op codes that match no case return null.
        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 2258:
                result = username;
                break;
            case 1378:
                // Wraps the error on each call, so a null error yields an empty Optional, not
                // null.
                result = Optional.ofNullable(lastError);
                break;
            case 202:
                result = protectionStatus;
                break;
        }

        return result;
    }

    @Override
    public PasswordAuthenticatorProtectionStatus authenticatorProtectionStatus() {
        return (PasswordAuthenticatorProtectionStatus) dispatch(215288);
    }

    @Override
    public Optional<PasswordChangeRecoverableError> lastRecoverableError() {
        return (Optional<PasswordChangeRecoverableError>) dispatch(101418);
    }

    @Override
    public String username() {
        return (String) dispatch(169825);
    }

    public Object invoke(int op,Object... args) {
        return dispatch(op,args);
    }
}
