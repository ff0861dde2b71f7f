package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;

public final class AuthenticatorSelectionWrapper implements AuthenticatorSelectionHandler {
    public final AuthenticatorSelectionFlow flow;
    public final AuthenticatorSelectionHandler handler;
    public final AuthenticatorSelectionContext context;

    public AuthenticatorSelectionWrapper(AuthenticatorSelectionFlow flow, AuthenticatorSelectionHandler handler,
                                         AuthenticatorSelectionContext context) {
        this.flow = flow;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void aaid(String aaid) {
        if (Authenticator.PIN_AUTHENTICATOR_AAID.equals(aaid)) {
            AuthenticatorSelectionFlow.runSelectionStep(flow, context, handler);
        } else if (Authenticator.PASSWORD_AUTHENTICATOR_AAID.equals(aaid)) {
            AuthenticatorSelectionFlow.runCancelStep(flow, context, handler);
        } else {
            handler.aaid(aaid);
        }
    }

    @Override
    public void cancel() {
        handler.cancel();
    }
}
