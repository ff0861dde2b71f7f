package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * A fluent interface defining the configuration for an out of band authentication.
 */
public interface OutOfBandAuthentication extends HttpOperation<OutOfBandAuthentication> {

    /**
     * Specifies a callback to handle the success case of the operation.
     *
     * @param onSuccess The callback to execute upon the successful completion of the operation.
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication onSuccess(Consumer<AuthorizationProvider> onSuccess);

    /**
     * Specifies a callback to handle the failure case of the operation.
     *
     * @param onError The callback to execute when an error occurs during the operation.
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication onError(Consumer<OperationError> onError);

    /**
     * When several Authenticator candidates are available, use this to either always select the same or force the user to select the Authenticator
     * on which the operation will be performed.
     *
     * @param authenticatorSelector the {@link AuthenticatorSelector} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication authenticatorSelector(AuthenticatorSelector authenticatorSelector);

    /**
     * The {@link AccountSelector} implementation to prompt for the account to use, should more than one be available for the same Authenticator and
     * flow.
     *
     * @param accountSelector the {@link AccountSelector} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication accountSelector(AccountSelector accountSelector);

    /**
     * The {@link PasswordUserVerifier} implementation to prompt for a password, if needed.
     *
     * @param passwordUserVerifier the {@link PasswordUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication passwordUserVerifier(PasswordUserVerifier passwordUserVerifier);

    /**
     * The {@link PinUserVerifier} implementation to prompt for a PIN, if needed.
     *
     * @param pinUserVerifier the {@link PinUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication pinUserVerifier(PinUserVerifier pinUserVerifier);

    /**
     * Provides a {@link BiometricUserVerifier} implementation to prompt for biometrics, if needed.
     *
     * @param biometricUserVerifier the {@link BiometricUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication biometricUserVerifier(BiometricUserVerifier biometricUserVerifier);

    /**
     * Provides a {@link DevicePasscodeUserVerifier} implementation to prompt for Device Passcode, if needed.
     *
     * @param devicePasscodeUserVerifier the {@link DevicePasscodeUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier);

    /**
     * Provides a {@link FingerprintUserVerifier} implementation to prompt for fingerprints, if needed.
     *
     * @param fingerprintUserVerifier the {@link FingerprintUserVerifier} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandAuthentication fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier);

    /**
     * Executes the operation with the configuration provided.
     */
    @Override
    void execute();
}
