/*
 * Immutable PIN-change context holding the username, the last recoverable error and the protection
 * status. Each interface accessor passes a token to one dispatcher, which returns the matching
 * field. Remainders with no case give null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

class PinChangeSnapshot implements PinChangeContext {

    private Object dispatchContext(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2258:
                return username;
            case 1378:
                // The error field may be null. It is wrapped fresh on each call, so callers get an
                // empty Optional instead of null.
                return Optional.ofNullable(lastError);
            case 203:
                return protectionStatus;
            default:
                return null;
        }
    }

    /**
     * Stores the values as given. A null error is allowed and becomes an empty Optional on read.
     */
    PinChangeSnapshot(String username, PinChangeRecoverableError lastError, PinAuthenticatorProtectionStatus protectionStatus) {
        this.username = username;
        this.lastError = lastError;
        this.protectionStatus = protectionStatus;
    }

    @Override
    public PinAuthenticatorProtectionStatus authenticatorProtectionStatus() {
        return (PinAuthenticatorProtectionStatus) dispatchContext(125253);
    }

    @Override
    public Optional<PinChangeRecoverableError> lastRecoverableError() {
        return (Optional<PinChangeRecoverableError>) dispatchContext(146436);
    }

    @Override
    public String username() {
        return (String) dispatchContext(184831);
    }

    public Object dispatch(int token, Object... args) {
        return dispatchContext(token, args);
    }

    /**
     * Final fields, assigned once in the constructor.
     */
    final String username;
    final PinChangeRecoverableError lastError;
    final PinAuthenticatorProtectionStatus protectionStatus;
}
