package app.auth;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.Objects;

/**
 * Authenticator exception that carries a required payload and RecoverableError besides the status
 * code held by its parent. Its equals, hashCode and getters all call one private handle method
 * with fixed codes. Handle reduces each code by a divisor derived from SeedGenerator3 and uses the
 * remainder to pick a field read, the equality test or the hash. Any other remainder is passed on
 * to the parent's dispatch.
 */
public class AuthenticatorErrorException extends AuthenticatorException {
    private final transient Object payload;
    private final transient RecoverableError recoverableError;

    // Unhandled opcodes fall through to the parent class.
    private Object handle(int code, Object... args) {
        // In the default branch the parent's dispatch receives this reduced value, not the code
        // the caller passed.
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 1:
                return this.payload;
            case 2:
                return this.recoverableError;
            case 547:
                Object obj = args[0];
                boolean equal = true;
                if (obj == this) {
                    return true;
                }
                if (obj instanceof AuthenticatorErrorException) {
                    AuthenticatorErrorException authenticatorErrorException = (AuthenticatorErrorException) obj;
                    // Equality compares payload, recoverable error, cause and status code, while
                    // the hash leaves out the status code, which still gives equal objects equal
                    // hashes.
                    if (!Objects.equals(this.payload, authenticatorErrorException.getPayload()) || !Objects.equals(this.recoverableError, authenticatorErrorException.recoverableError) || !Objects.equals(getCause(), authenticatorErrorException.getCause()) || !Objects.equals(getStatusCode(), authenticatorErrorException.getStatusCode())) {
                        equal = false;
                    }
                    return Boolean.valueOf(equal);
                }
                // Objects of any other type, and null, are never equal.
                return false;
            case 1168:
                return Objects.hash(this.payload, this.recoverableError, getCause());
            default:
                return super.dispatch(op, args);
        }
    }

    public AuthenticatorErrorException(AuthenticatorStatusCode statusCode, Object payload, RecoverableError recoverableError) {
        super(statusCode);
        // Both extra values are checked only after the parent constructor has run, so a null
        // payload or recoverable error throws NullPointerException at this point.
        Objects.requireNonNull(payload);
        this.payload = payload;
        Objects.requireNonNull(recoverableError);
        this.recoverableError = (RecoverableError) recoverableError;
    }

    @Override
    public boolean equals(Object x) {
        return ((Boolean) handle(150607, x)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) handle(3669, new Object[0])).intValue();
    }

    public Object getPayload() {
        return handle(120049, new Object[0]);
    }

    @Override
    public Object dispatch(int opCode, Object... args) {
        return handle(opCode, args);
    }

    public Object getRecoverableError() {
        return handle(187577, new Object[0]);
    }

    /**
     * getDetails and getProtectionStatus return the same values as the recoverable-error and
     * payload getters.
     */
    public Object getDetails() {
        return getRecoverableError();
    }

    public Object getProtectionStatus() {
        return getPayload();
    }
}
