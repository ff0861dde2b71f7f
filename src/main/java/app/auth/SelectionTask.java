package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;

/**
 * Runnable that calls {@link AuthenticatorSelectionFlow#onSelectionResult} with the stored arguments.
 */
public final class SelectionTask implements Runnable {

    /** The AuthenticatorSelectionFlow to invoke the callback on. */
    public final AuthenticatorSelectionFlow operation;

    /** Context describing the authenticator selection step. */
    public final AuthenticatorSelectionContext context;

    /** Selector passed along with the context. */
    public final AuthenticatorSelector3 callback;

    /**
     * Creates the task.
     *
     * @param operation The AuthenticatorSelectionFlow to invoke the callback on.
     * @param context   Context describing the authenticator selection step.
     * @param callback  Selector passed along with the context.
     */
    public SelectionTask(
            AuthenticatorSelectionFlow operation,
            AuthenticatorSelectionContext context,
            AuthenticatorSelector3 callback) {
        this.operation = operation;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AuthenticatorSelectionFlow.onSelectionResult(this.operation, this.context, this.callback);
    }

}
