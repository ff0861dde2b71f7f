package app.auth;

public final class RegistrationFailureTask implements Runnable {
    public final CallbackData operation;
    public final FidoException exception;

    public RegistrationFailureTask(CallbackData operation, FidoException exception) {
        this.operation = operation;
        this.exception = exception;
    }

    @Override
    public final void run() {
        OutOfBandOperations.failRegistration(this.operation, this.exception);
    }
}
