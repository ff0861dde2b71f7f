package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;

public final class CredentialCallback implements Runnable {
    public final BiometricUserVerifier verifier;


    public CredentialCallback(final BiometricUserVerifier verifier) {
        this.verifier = verifier;
    }


    private Object notifyValid(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }

        verifier.onValidCredentialsProvided();

        return null;
    }


    @Override
    public final void run() {
        notifyValid(114513);
    }

    public Object invoke(int opcode, Object... args) {
        return notifyValid(opcode, args);
    }
}
