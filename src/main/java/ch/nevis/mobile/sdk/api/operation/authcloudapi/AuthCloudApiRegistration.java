package ch.nevis.mobile.sdk.api.operation.authcloudapi;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * A fluent interface defining the configuration for an AuthCloud API registration.
 */
public interface AuthCloudApiRegistration extends HttpOperation<AuthCloudApiRegistration> {

    /**
     * Specifies a callback to handle the success case of the operation.
     *
     * @param onSuccess The callback to execute upon the successful completion of the operation.
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration onSuccess(Runnable onSuccess);

    /**
     * Specifies a callback to handle the failure case of the operation.
     *
     * @param onError The callback to execute when an error occurs during the operation.
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration onError(Consumer<AuthCloudApiError> onError);

    /**
     * When several Authenticator candidates are available, use this to either always select the same or force the user to select the Authenticator
     * on which the operation will be performed.
     *
     * @param authenticatorSelector the {@link AuthenticatorSelector} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration authenticatorSelector(AuthenticatorSelector authenticatorSelector);

    /**
     * The {@link PasswordEnroller} implementation to prompt for a password, if needed.
     *
     * @param passwordEnroller the {@link PasswordEnroller} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration passwordEnroller(PasswordEnroller passwordEnroller);

    /**
     * The {@link PinEnroller} implementation to prompt for a PIN, if needed.
     *
     * @param pinEnroller the {@link PinEnroller} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration pinEnroller(PinEnroller pinEnroller);

    /**
     * Specifies whether Class 2 sensors should be allowed during the operation.
     *
     * @param allowClass2Sensors true to allow Class 2 sensors for verification, false otherwise.
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration allowClass2Sensors(boolean allowClass2Sensors);

    /**
     * Specifies whether the Authenticator allows the device passcode as fallback user verification method during the operation.
     *
     * @param allowDevicePasscodeAsFallback true to allow the use of the fallback, false otherwise.
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration allowDevicePasscodeAsFallback(boolean allowDevicePasscodeAsFallback);

    /**
     * Specifies whether the registered Authenticator should be invalidated when new biometrics are enrolled on the device.
     *
     * @param invalidateOnNewOsBiometrics true to invalidate on newly enrolled OS biometrics, false otherwise.
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration invalidateOnNewOsBiometrics(boolean invalidateOnNewOsBiometrics);

    /**
     * Provides a {@link BiometricUserVerifier} implementation to prompt for biometrics, if needed.
     *
     * @param biometricUserVerifier the {@link BiometricUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration biometricUserVerifier(BiometricUserVerifier biometricUserVerifier);

    /**
     * Provides a {@link DevicePasscodeUserVerifier} implementation to prompt for Device Passcode, if needed.
     *
     * @param devicePasscodeUserVerifier the {@link DevicePasscodeUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier);

    /**
     * Provides a {@link FingerprintUserVerifier} implementation to prompt for fingerprints, if needed.
     *
     * @param fingerprintUserVerifier the {@link FingerprintUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier);

    /**
     * Specifies the enroll response of the registration.
     *
     * @param registrationToken the enroll response.
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration enrollResponse(String registrationToken);

    /**
     * Specifies the app link URI of the registration.
     *
     * @param registrationToken the app link as Uniform Resource Identifier (URI).
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration appLinkUri(String registrationToken);

    /**
     * Provides a custom {@link DeviceInformation} implementation to override the Device Info sent to the server.
     *
     * @param deviceInformation the {@link DeviceInformation} implementation
     * @return a reference to this object for further configuration.
     */
    AuthCloudApiRegistration deviceInformation(DeviceInformation deviceInformation);
}
