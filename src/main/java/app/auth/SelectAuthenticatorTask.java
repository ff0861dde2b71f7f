/*
 * Runnable that holds an SdkConfig3, the SDK's AuthenticatorSelectionContext and an
 * AuthenticatorSelector3 so that authenticator selection can run later. run sends a fixed code to
 * dispatch, and the case for remainder 1968 passes the three stored values to
 * FidoAuthenticationOperation.runAuthenticatorSelection.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;

public final class SelectAuthenticatorTask implements Runnable {

    /**
     * Fields are set once at construction and read only when the case for remainder 1968 runs.
     */
    public final SdkConfig3 selector;

    public final AuthenticatorSelectionContext context;

    public final AuthenticatorSelector3 callback;

    public SelectAuthenticatorTask(
            final SdkConfig3 selector,
            final AuthenticatorSelectionContext context,
            final AuthenticatorSelector3 callback
    ) {
        this.selector = selector;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Any remainder other than 1968 starts no selection and returns null.
     */
    private Object dispatch(int _dispatchCase, Object... _dispatchArgs) {
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                FidoAuthenticationOperation.runAuthenticatorSelection(selector, context, callback);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(119515);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

}
