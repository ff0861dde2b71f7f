package app.auth;

public class OperationCanceledException extends AuthException {

    public OperationCanceledException(String message, Exception cause) {
        super(message, cause);
    }
}
