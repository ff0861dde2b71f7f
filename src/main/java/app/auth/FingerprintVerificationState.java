package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;

final class FingerprintVerificationState extends FingerprintResult {
    private Authenticator authenticator;
    private FingerprintUserVerificationError error;

    FingerprintVerificationState() {
    }

    FingerprintVerificationState(FingerprintVerificationContext source) {
        this.authenticator = source.authenticator();
        this.error = source.fetchRecoverableError();
    }

    @Override
    public FingerprintResult withAuthenticator(Authenticator authenticator) {
        if (authenticator == null) {
            throw new NullPointerException();
        }
        this.authenticator = authenticator;
        return this;
    }

    @Override
    FingerprintResult applyError(FingerprintUserVerificationError error) {
        this.error = error;
        return this;
    }

    @Override
    public FingerprintVerificationContext getState() {
        if (authenticator == null) {
            throw new IllegalStateException();
        }
        return new FingerprintVerificationState2(authenticator, error);
    }
}
