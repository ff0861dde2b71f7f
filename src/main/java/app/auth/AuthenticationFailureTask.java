package app.auth;

public final class AuthenticationFailureTask implements Runnable {
    public final OutOfBandAuthenticationOperation operation;
    public final FidoException exception;

    public AuthenticationFailureTask(OutOfBandAuthenticationOperation operation, FidoException exception) {
        this.operation = operation;
        this.exception = exception;
    }

    @Override
    public final void run() {
        OutOfBandOperations.failAuthentication(this.operation, this.exception);
    }
}
