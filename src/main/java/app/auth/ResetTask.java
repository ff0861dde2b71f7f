package app.auth;

/**
 * Runnable that calls {@link AuthRequestHandler#resetOperation} for a handler.
 */
public final class ResetTask implements Runnable {

    /** The AuthRequestHandler passed to {@link AuthRequestHandler#resetOperation}. */
    public final AuthRequestHandler operation;

    /**
     * Creates the task.
     *
     * @param operation The AuthRequestHandler passed to {@link AuthRequestHandler#resetOperation}.
     */
    public ResetTask(AuthRequestHandler operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        AuthRequestHandler.execute(this.operation);
    }

}
