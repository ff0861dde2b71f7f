package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;

public final class UserVerificationTask implements Runnable {
    public final FingerprintUserVerifier verifier;
    public final FingerprintVerificationContext context;
    public final FingerprintVerificationWrapper handler;

    public UserVerificationTask(FingerprintUserVerifier verifier, FingerprintVerificationContext context, FingerprintVerificationWrapper handler) {
        this.verifier = verifier;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        FingerprintAuthOperation.runVerification(this.verifier, this.context, this.handler);
    }
}
