package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface FingerprintUserVerificationHandler extends CancelableHandler {

    OsAuthenticationListenHandler listenForOsCredentials();

    @Override
    void cancel();
}
