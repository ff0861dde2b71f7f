package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;

public interface CredentialManager {

    void clearAll() throws AsmException3;

    AsyncOperationResult enrollPassword(String username, AuthOperation operation, PasswordEnroller enroller);

    AsyncOperationResult changePassword(String username, AuthOperation operation, PasswordChanger changer);

    AsyncOperationResult enrollPin(String username, AuthOperation operation, PinEnroller enroller);

    AsyncOperationResult changePin(String username, AuthOperation operation, PinChanger changer);

    AsyncOperationResult verifyCredential(String username, AuthOperation operation, UserVerifierFactory input);

    AsyncOperationResult authenticate(AuthOperation operation, UserVerifierFactory input);

    AsyncOperationResult resetCredential(String username, AuthOperation operation);

    void removeCredential(String username) throws AsmException3;

    void cancel() throws AsmException2;
}
