/*
 * Builds and exposes authenticator results that carry a TLV payload. The static factories pass
 * their arguments to buildResult, which constructs an AuthenticatorResult4 in one of two ways: it
 * copies status, error message and signature from an existing result, or it takes a bare status
 * with no message or signature. Instances answer getErrorMessage and getSignature by wrapping the
 * subclass's getName and getSignature3 values in Optional.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;

public abstract class AuthResult implements AuthenticatorResult2 {

    protected AuthResult() {
    }

    public static AuthResult fromAuthenticator(final AuthenticatorResult2 result, final TlvNode payload) {
        return (AuthResult) buildResult(195083, result, payload);
    }

    public static AuthResult fromStatus(final AuthenticatorStatusCode status, final TlvNode payload) {
        return (AuthResult) buildResult(140062, status, payload);
    }

    // Routes an opcode to the operation it selects.
    public static Object buildResult(int opcode, Object... args) {
        // A remainder that matches neither case returns null, so the factories' casts yield null
        // rather than throwing.
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 5:
                AuthenticatorResult2 _r2 = (AuthenticatorResult2) args[0];
                // Only the payload is replaced; absent Optionals become null arguments through
                // orElse(null).
                return new AuthenticatorResult4(_r2.getStatusCode(), (TlvNode) args[1], _r2.getErrorMessage().orElse(null), _r2.getSignature().orElse(null));
            case 6:
                return new AuthenticatorResult4((AuthenticatorStatusCode) args[0], (TlvNode) args[1], null, null);
        }
        return null;
    }

    public abstract TlvNode getPayload();

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2366:
                // ofNullable turns a null name into an empty Optional instead of failing.
                return Optional.ofNullable(getName());
            case 2467:
                return Optional.ofNullable(getSignature3());
        }
        return null;
    }

    @Override
    public Optional<String> getErrorMessage() {
        return (Optional<String>) handle(199945);
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }

    abstract String getName();

    @Override
    public Optional<Signature> getSignature() {
        return (Optional<Signature>) handle(155028);
    }

    abstract Signature getSignature3();
}
