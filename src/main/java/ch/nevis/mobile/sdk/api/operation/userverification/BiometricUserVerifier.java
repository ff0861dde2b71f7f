package ch.nevis.mobile.sdk.api.operation.userverification;

public interface BiometricUserVerifier {

    void verifyBiometric(BiometricUserVerificationContext context, BiometricUserVerificationHandler handler);

    void onValidCredentialsProvided();
}
