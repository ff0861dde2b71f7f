/*
 * Verifier the app implements to check the device passcode through a handler, plus a hook run once
 * credentials are accepted.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

public interface DevicePasscodeUserVerifier {

    void verifyDevicePasscode(DevicePasscodeUserVerificationContext context,
                              DevicePasscodeUserVerificationHandler handler);

    void onValidCredentialsProvided();
}
