/*
 * Runnable that tells its stored fingerprint verifier that valid credentials were provided. run
 * sends a fixed opcode through a private guard method, which makes the call.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;

public final class FingerprintReadyRunnable implements Runnable {

    public final FingerprintUserVerifier verifier;

    /**
     * Construct a Runnable that invokes {@link FingerprintUserVerifier#onValidCredentialsProvided()}
     * on the specified {@link FingerprintUserVerifier}.
     */
    public FingerprintReadyRunnable(FingerprintUserVerifier verifier) {
        this.verifier = verifier;
    }

    private Object notifyCredentialsValid(int opCode, Object... args) {
        // If the reduced opcode is not 1968, the method returns without notifying the verifier, so
        // run would silently do nothing.
        if (opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 1968) {
            return null;
        }
        verifier.onValidCredentialsProvided();
        return null;
    }

    @Override
    public final void run() {
        notifyCredentialsValid(179539);
    }

    public Object dispatch(int opCode, Object... args) {
        return notifyCredentialsValid(opCode, args);
    }
}
