/*
 * Packages an AuthenticatorSelectionFlow with its AuthenticatorSelectionHandler so that the flow's
 * start step can run as a Runnable. run sends a fixed id to dispatch, and only remainder 1968
 * calls AuthenticatorSelectionFlow.runStartStep with both stored references. Any other remainder
 * does nothing and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;

public final class SelectionRunnable implements Runnable {
    public final AuthenticatorSelectionFlow owner;
    public final AuthenticatorSelectionHandler handler;

    public SelectionRunnable(AuthenticatorSelectionFlow authenticatorSelectionFlow, AuthenticatorSelectionHandler authenticatorSelectionHandler) {
        this.owner = authenticatorSelectionFlow;
        this.handler = authenticatorSelectionHandler;
    }

    @Override
    public final void run() {
        dispatch(212052);
    }

    private Object dispatch(int methodId, Object... args) {
        int variant = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (variant != 1968) {
            return null;
        }
        AuthenticatorSelectionFlow.runStartStep(this.owner, this.handler);
        // Both branches return null, because Runnable expects no result.
        return null;
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }
}
