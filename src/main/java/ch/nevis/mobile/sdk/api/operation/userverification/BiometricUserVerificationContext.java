package ch.nevis.mobile.sdk.api.operation.userverification;

public interface BiometricUserVerificationContext extends UserVerificationContext {
}
