package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;

/**
 * The Registration operation.
 */
public interface Registration extends HttpOperation<Registration> {

    /**
     * Sets the {@link URI} of FIDO Server to be used for the Registration operation.
     *
     * @param serverUrl the {@link URI} of FIDO Server
     * @return the {@link Registration}
     */
    Registration serverUrl(URI serverUrl);

    /**
     * Sets the username for the Registration operation.
     *
     * @param username the username
     * @return the {@link Registration}
     */
    Registration username(String username);

    /**
     * Sets the {@link PinEnroller} to be used in the registration operation.
     *
     * @param pinEnroller a {@link PinEnroller}
     * @return the {@link Registration}
     */
    Registration pinEnroller(PinEnroller pinEnroller);

    /**
     * Sets the {@link PasswordEnroller} to be used in the registration operation.
     *
     * @param passwordEnroller a {@link PasswordEnroller}
     * @return the {@link Registration}
     */
    Registration passwordEnroller(PasswordEnroller passwordEnroller);

    /**
     * Sets the {@link DevicePasscodeUserVerifier} to be used in the registration operation.
     *
     * @param devicePasscodeUserVerifier a {@link DevicePasscodeUserVerifier}
     * @return the {@link Registration}
     */
    Registration devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier);

    /**
     * Sets the {@link BiometricUserVerifier} to be used in the registration operation.
     *
     * @param biometricUserVerifier the {@link BiometricUserVerifier}
     * @return the {@link Registration}
     */
    Registration biometricUserVerifier(BiometricUserVerifier biometricUserVerifier);

    /**
     * Sets the {@link FingerprintUserVerifier} to be used in the registration operation.
     *
     * @param fingerprintUserVerifier the {@link FingerprintUserVerifier}
     * @return the {@link Registration}
     */
    Registration fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier);

    /**
     * Sets the {@link AuthenticatorSelector} to be used for the Registration process.
     *
     * @param authenticationSelector a {@link AuthenticatorSelector}
     * @return the {@link Registration}
     */
    Registration authenticatorSelector(AuthenticatorSelector authenticationSelector);

    /**
     * Sets the {@link DeviceInformation} to be used for the Registration process.
     *
     * @param deviceInformation      the {@link DeviceInformation}
     * @return the {@link Registration}
     */
    Registration deviceInformation(DeviceInformation deviceInformation);

    /**
     * Sets the flag to allow class 2 biometric sensors to be used during registration.
     *
     * @param allowClass2Sensors whether class 2 biometrics are allowed or not
     * @return the {@link Registration}
     */
    Registration allowClass2Sensors(boolean allowClass2Sensors);

    /**
     * Sets the flag to allow device passcode to be used as a fallback during key generation
     * operations.
     *
     * @param allowDevicePasscodeAsFallback whether device passcode can be used as a fallback
     * @return the {@link Registration}
     */
    Registration allowDevicePasscodeAsFallback(boolean allowDevicePasscodeAsFallback);

    /**
     * Sets whether to invalidate the key when a new OS-managed biometric is registered.
     *
     * @param invalidateOnNewOsBiometrics whether to invalidate the key when a new OS-managed biometric is registered.
     * @return the {@link Registration}
     */
    Registration invalidateOnNewOsBiometrics(boolean invalidateOnNewOsBiometrics);


    /**
     * Sets the {@link AuthorizationProvider} which will be used for the registration of the
     * device and app.
     *
     * @param authorizationProvider the authorization provider
     * @return the {@link Registration}
     */
    Registration authorizationProvider(AuthorizationProvider authorizationProvider);

    /**
     * Sets a {@link Runnable} which will be called when the Registration was successful.
     *
     * @param onSuccess a {@link Runnable} which will be called when the registration was successful
     * @return the {@link Registration}
     */
    Registration onSuccess(Runnable onSuccess);

    /**
     * Sets a {@link Consumer} which will be called when the Registration encountered an
     * error.
     * <p>
     * The {@link Consumer} receives as argument the {@link OperationError} which describes the error.
     *
     * @param onError a {@link Consumer} which will be called when the registration encountered an error
     * @return the {@link Registration}
     */
    Registration onError(Consumer<OperationError> onError);
}
