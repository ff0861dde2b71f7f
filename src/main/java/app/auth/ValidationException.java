package app.auth;

public class ValidationException extends AuthException {

    public ValidationException(String message, Exception cause) {
        super(message, cause);
    }
}
