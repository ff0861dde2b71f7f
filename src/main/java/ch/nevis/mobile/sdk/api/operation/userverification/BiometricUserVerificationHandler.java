package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface BiometricUserVerificationHandler extends CancelableHandler {

    OsAuthenticationListenHandler listenForOsCredentials(BiometricPromptOptions biometricPromptOptions);

    @Override
    void cancel();
}
