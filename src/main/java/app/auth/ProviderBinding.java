/*
 * Operations a credential provider offers to the authentication layer: authentication, PIN and
 * password enrollment and change, verification, reset, and removal, most of them taking a string
 * argument. Cancel and clear-all complete the set. Most return an AsyncOperationResult, while
 * cancel, clearAll and removeCredential return nothing and report failure through checked
 * exceptions.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;

public interface ProviderBinding {
    AsyncOperationResult authenticate(AuthOperation authOperation, UserVerifierFactory operationInput);

    AsyncOperationResult changePassword(String str, AuthOperation authOperation, PasswordChanger passwordChanger);

    AsyncOperationResult changePin(String str, AuthOperation authOperation, PinChanger pinChanger);

    void cancel() throws AsmException2;

    void clearAll() throws AsmException3;

    AsyncOperationResult enrollPassword(String str, AuthOperation authOperation, PasswordEnroller passwordEnroller);

    AsyncOperationResult enrollPin(String str, AuthOperation authOperation, PinEnroller pinEnroller);

    void removeCredential(String str) throws AsmException3;

    AsyncOperationResult resetCredential(String str, AuthOperation authOperation);

    AsyncOperationResult verifyCredential(String str, AuthOperation authOperation, UserVerifierFactory operationInput);
}
