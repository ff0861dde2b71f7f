package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.operation.Operation;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * A fluent interface defining the configuration for a password change operation.
 */
public interface PasswordChange extends Operation {

    /**
     * Specifies a callback to handle the success case of the operation.
     *
     * @param onSuccess The callback to execute upon the successful completion of the operation.
     * @return a reference to this object for further configuration.
     */
    PasswordChange onSuccess(Runnable onSuccess);

    /**
     * Specifies a callback to handle the failure case of the operation.
     *
     * @param onError The callback to execute when an error occurs during the operation.
     * @return a reference to this object for further configuration.
     */
    PasswordChange onError(Consumer<PasswordChangeError> onError);

    /**
     * Provides a {@link PasswordChanger} implementation to prompt for a password change.
     *
     * @param passwordChanger the {@link PasswordChanger} implementation
     * @return a reference to this object for further configuration.
     */
    PasswordChange passwordChanger(PasswordChanger passwordChanger);

    /**
     * The username for which the password should be changed.
     *
     * @param username the username
     * @return a reference to this object for further configuration.
     */
    PasswordChange username(String username);
}
