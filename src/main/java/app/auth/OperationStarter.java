/*
 * Contract for starting authentication, either from a DispatchBase with an HttpSession or from a
 * string with an AuthorizationProvider. Both forms take a device context, an authenticator
 * selection flow, a user verifier factory, a Runnable and a consumer for OperationError.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface OperationStarter {
    void startAuthentication(DispatchBase dispatchBase, DeviceContext2 deviceContext2, AuthenticatorSelectionFlow authenticatorSelectionFlow, UserVerifierFactory userVerifierFactory, Runnable runnable, Consumer<OperationError> consumer, HttpSession httpSession);

    void startAuthenticationWithProvider(String str, DeviceContext2 deviceContext2, AuthenticatorSelectionFlow authenticatorSelectionFlow, UserVerifierFactory userVerifierFactory, AuthorizationProvider authorizationProvider, Runnable runnable, Consumer<OperationError> consumer);
}
