package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinEnroller extends PinPolicyProvider {

    void enrollPin(PinEnrollmentContext pinEnrollmentContext, PinEnrollmentHandler pinEnrollmentHandler);

    void onValidCredentialsProvided();
}
