package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationError;

/**
 * Collects the outcome of a PIN verification.
 */
public abstract class PinVerificationResult {
    /**
     * Creates the PIN verification context from this result.
     */
    public abstract PinVerificationContext createContext();

    /**
     * Adds the authenticator to the PIN verification details.
     *
     * @param authenticator authenticator that was verified.
     */
    public abstract PinVerificationResult withAuthenticator(Authenticator authenticator);

    /**
     * Adds the protection status to the PIN verification details.
     *
     * @param protectionStatus protection status that was affected.
     */
    public abstract PinVerificationResult withProtectionStatus(PinAuthenticatorProtectionStatus protectionStatus);

    /**
     * Adds the verification error to the PIN verification details.
     *
     * @param verificationError verification error that occurred.
     */
    public abstract PinVerificationResult withVerificationError(PinUserVerificationError verificationError);

    /**
     * Adds an error to the PIN verification details.
     *
     * @param cause the cause of the error
     */
    public PinVerificationResult withError(PinUserVerificationError cause) {
        return (PinVerificationResult) dispatchImpl(105047, cause);
    }

    private Object dispatchImpl(final int id, final Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 5:
                return withVerificationError((PinUserVerificationError) params[0]);
        }
        return null;
    }

    /**
     * Invokes the member selected by the given id.
     *
     * @param id     dispatch identifier.
     * @param params dispatch parameters.
     * @return the invocation result, or null for an unknown id.
     */
    public Object dispatch(final int id, final Object... params) {
        return dispatchImpl(id, params);
    }
}
