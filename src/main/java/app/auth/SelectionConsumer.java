/*
 * Consumer that holds an authenticator selection flow, its context and its handler. On accept it
 * passes all three, together with the received value cast to SdkFailure, to
 * AuthenticatorSelectionFlow.runErrorStep.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class SelectionConsumer implements Consumer {
    public final AuthenticatorSelectionFlow session;
    public final AuthenticatorSelectionContext context;
    public final AuthenticatorSelectionHandler handler;

    public SelectionConsumer(AuthenticatorSelectionFlow session, AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
        super();
        this.session = session;
        this.context = context;
        this.handler = handler;
    }

    private Object dispatchPrivate(int i, Object... args) {
        // Only remainder 111 continues. Other selectors return null without reading args.
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        // The value is cast to SdkFailure when the call is made, so accepting any other type
        // throws ClassCastException.
        Object outcome = args[0];
        AuthenticatorSelectionFlow.runErrorStep(this.session, this.context, this.handler, (SdkFailure) outcome);
        return null;
    }

    @Override
    public final void accept(Object obj) {
        dispatchPrivate(215197, obj);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchPrivate(i, objArr);
    }
}
