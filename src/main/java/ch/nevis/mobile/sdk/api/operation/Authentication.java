package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * The Authentication operation.
 */
public interface Authentication extends HttpOperation<Authentication> {

    /**
     * Sets the username for the Authentication operation.
     *
     * @param username the username
     * @return the {@link Authentication}
     */
    Authentication username(String username);

    /**
     * Sets the {@link AuthenticatorSelector} for the Authentication operation.
     *
     * @param authenticatorSelector the {@link AuthenticatorSelector}
     * @return the {@link Authentication}
     */
    Authentication authenticatorSelector(AuthenticatorSelector authenticatorSelector);

    /**
     * Sets the {@link PinUserVerifier} for the Authentication operation.
     *
     * @param pinUserVerifier the {@link PinUserVerifier}
     * @return the {@link Authentication}
     */
    Authentication pinUserVerifier(PinUserVerifier pinUserVerifier);

    /**
     * Sets the {@link PasswordUserVerifier} for the Authentication operation.
     *
     * @param passwordUserVerifier the {@link PasswordUserVerifier}
     * @return the {@link Authentication}
     */
    Authentication passwordUserVerifier(PasswordUserVerifier passwordUserVerifier);

    /**
     * Sets the {@link DevicePasscodeUserVerifier} for the Authentication operation.
     *
     * @param devicePasscodeUserVerifier the {@link DevicePasscodeUserVerifier}
     * @return the {@link Authentication}
     */
    Authentication devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier);

    /**
     * Sets the {@link BiometricUserVerifier} for the Authentication operation.
     *
     * @param biometricUserVerifier the {@link BiometricUserVerifier}
     * @return the {@link Authentication}
     */
    Authentication biometricUserVerifier(BiometricUserVerifier biometricUserVerifier);

    /**
     * Sets the {@link FingerprintUserVerifier} for the Authentication operation.
     *
     * @param fingerprintUserVerifier the {@link FingerprintUserVerifier}
     * @return the {@link Authentication}
     */
    Authentication fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier);

    /**
     * Sets the {@link RetryPolicy} for obtaining the {@link AuthorizationProvider} from
     * the server.
     *
     * @param retryPolicy the {@link RetryPolicy} for accessing the server.
     * @return the {@link Authentication}
     */
    Authentication retryPolicyObtainingAuthorizationProvider(RetryPolicy retryPolicy);

    /**
     * Sets a {@link Consumer} which will be called when the Authentication was successful.
     * <p>
     * The {@link Consumer} receives as argument the {@link AuthorizationProvider}.
     *
     * @param onSuccess a {@link Consumer} which will be called when the Authentication was
     *                  successful
     * @return the {@link Authentication}
     */
    Authentication onSuccess(Consumer<AuthorizationProvider> onSuccess);

    /**
     * Sets a {@link Consumer} which will be called when the Authentication encountered
     * an error.
     * <p>
     * The {@link Consumer} receives as argument the {@link AuthenticationError} which notifies the
     * caller about what error occurred during the Authentication.
     *
     * @param onError a {@link Consumer} which will be called when the Authentication encountered
     *                an error
     * @return the {@link Authentication}
     */
    Authentication onError(Consumer<AuthenticationError> onError);

    /**
     * Sets the {@link SessionProvider} to be used for the Authentication operation.
     *
     * @param sessionProvider a {@link SessionProvider}
     * @return the {@link Authentication}
     */
    Authentication sessionProvider(SessionProvider sessionProvider);
}
