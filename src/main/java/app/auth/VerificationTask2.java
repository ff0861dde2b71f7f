/*
 * Packages a biometric user verifier, an authenticator and a verification handler so the
 * verification can run later as a Runnable. run sends a fixed opcode through execute, whose
 * matching case calls the static BiometricVerificationOperation.verifyBiometric with the three
 * stored values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;

public final class VerificationTask2 implements Runnable {
    /**
     * These fields are final and set only in the constructor, so every run uses the same three
     * objects.
     */
    public final BiometricUserVerifier verifier;
    public final Authenticator authenticator;
    public final BiometricVerificationHandler action;

    public VerificationTask2(BiometricUserVerifier request, Authenticator authenticator, BiometricVerificationHandler response) {
        this.verifier = request;
        this.authenticator = authenticator;
        this.action = response;
    }

    // Routes an opcode to the operation it selects.
    private Object execute(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                BiometricVerificationOperation.verifyBiometric(verifier, authenticator, action);
                return null;
        }
        return null;
    }

    @Override
    public final void run() {
        execute(109511);
    }

    public Object dispatch(int opcode, Object... args) {
        return execute(opcode, args);
    }
}
