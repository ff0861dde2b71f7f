package app.auth;

public class SetupFailedException extends AuthException {

    public SetupFailedException(String message, Exception cause) {
        super(message, cause);
    }
}
