package ch.nevis.mobile.sdk.api.operation.selection;

public interface AuthenticatorSelector {

    void selectAuthenticator(AuthenticatorSelectionContext authenticatorSelectionContext, AuthenticatorSelectionHandler authenticatorSelectionHandler);
}
