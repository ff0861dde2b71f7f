/*
 * Builds authenticator results that carry a status code, an optional message and an optional
 * Signature, and hands the message and signature out as Optional values. The static factories and
 * getDefault route through dispatchFactory, which either creates an AuthenticatorResult or returns
 * the shared okResult. The instance getters route through dispatchOptional, which wraps what a
 * subclass returns from getMessage or getSignature2. Both dispatchers choose their branch from the
 * hint modulo a value derived from SeedGenerator3.getSeed().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;
import java.util.Objects;

/**
 * Base for authenticator results with a status code, an optional message and an optional {@link Signature}.
 */
public abstract class OptionalStatusResult implements AuthenticatorResult2 {

    /**
     * Created during static initialization through ofStatus and dispatchFactory, so a failure
     * there surfaces as a class-initialization error rather than at the first getDefault call.
     */
    private static final AuthenticatorResult2 okResult = ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_OK);

    protected OptionalStatusResult() {
    }

    /**
     * Creates a result with status OK from a signature-object.
     *
     * @param signature Signature Object.
     */
    public static OptionalStatusResult ofSignature(Signature signature) {
        return (OptionalStatusResult) dispatchFactory(102549, signature);
    }

    /**
     * Creates a result with status and message.
     */
    public static OptionalStatusResult ofError(AuthenticatorStatusCode statusCode, String message) {
        return (OptionalStatusResult) dispatchFactory(97546, statusCode, message);
    }

    /**
     * Creates a result with status, but no message.
     */
    public static OptionalStatusResult ofStatus(AuthenticatorStatusCode statusCode) {
        return (OptionalStatusResult) dispatchFactory(0x4e2e, statusCode);
    }

    /**
     * Returns the shared result with status OK.
     */
    public static AuthenticatorResult2 getDefault() {
        return (AuthenticatorResult2) dispatchFactory(0x382d5);
    }

    /**
     * Returns Optional.ofNullable of the subclass value, so a null message or signature becomes an
     * empty Optional. An unmatched hint returns plain null, not an empty Optional.
     */
    private Object dispatchOptional(int hint, Object... hArgs) {
        final Object object;
        // Java's % takes the sign of the dividend, so the positive hints used in this class give a
        // non-negative remainder whatever the divisor's sign. A divisor of zero would throw
        // ArithmeticException.
        switch (hint % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2366:
                object = getMessage();
                break;
            case 2467:
                object = getSignature2();
                break;
            default:
                return null;
        }
        return Optional.ofNullable(object);
    }

    /**
     * The signature and message are checked with Objects.requireNonNull before construction, so a
     * null signature or message throws NullPointerException. The status code is never checked.
     */
    public static Object dispatchFactory(int mixSeed, Object... __args) {
        final AuthenticatorResult2 authenticatorResult2;
        switch (mixSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 8:
                final Signature signature = (Signature) __args[0];
                Objects.requireNonNull(signature);
                authenticatorResult2 = new AuthenticatorResult(AuthenticatorStatusCode.UAF_CMD_STATUS_OK, null, signature);
                break;
            case 6:
                final AuthenticatorStatusCode statusCode3 = (AuthenticatorStatusCode) __args[0];
                authenticatorResult2 = new AuthenticatorResult(statusCode3, null, null);
                break;
            case 9:
                // This branch returns the cached okResult itself, not a copy, so every caller that
                // reaches it shares one object.
                authenticatorResult2 = okResult;
                break;
            case 7:
                final AuthenticatorStatusCode statusCode2 = (AuthenticatorStatusCode) __args[0];
                final String message = (String) __args[1];
                Objects.requireNonNull(message);
                authenticatorResult2 = new AuthenticatorResult(statusCode2, message, null);
                break;
            default:
                return null;
        }
        return authenticatorResult2;
    }

    @Override
    public Optional<String> getErrorMessage() {
        // The cast is unchecked; if the hint misses both Optional branches, this returns null
        // rather than an empty Optional.
        return (Optional<String>) dispatchOptional(49885);
    }

    public Object dispatch(int hint, Object... hArgs) {
        return dispatchOptional(hint, hArgs);
    }

    abstract String getMessage();

    @Override
    public Optional<Signature> getSignature() {
        return (Optional<Signature>) dispatchOptional(110010);
    }

    abstract Signature getSignature2();
}
