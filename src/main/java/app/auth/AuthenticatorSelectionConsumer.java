/*
 * Adapts a failure callback: a failure passed to accept is forwarded to the selection flow's
 * static cancellation routine, together with the flow, selection context and handler that were
 * stored at construction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class AuthenticatorSelectionConsumer implements Consumer {
    public final AuthenticatorSelectionFlow owner;
    public final AuthenticatorSelectionContext context;
    public final AuthenticatorSelectionHandler handler;

    public AuthenticatorSelectionConsumer(AuthenticatorSelectionFlow owner, AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    /**
     * Acts only when the selector, reduced modulo a divisor derived at run time from a seed,
     * leaves remainder 111. Any other selector returns null and does nothing. args[0] is cast to
     * SdkFailure, so a failure of any other type throws ClassCastException.
     */
    private Object handle(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        Object failure = args[0];
        AuthenticatorSelectionFlow.onCancelled(owner, context, handler, (SdkFailure) failure);
        return null;
    }

    @Override
    public final void accept(Object failure) {
        handle(7614, failure);
    }

    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }
}
