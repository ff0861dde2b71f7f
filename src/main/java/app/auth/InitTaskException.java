package app.auth;

public class InitTaskException extends AuthException {

    public InitTaskException(String message, Exception cause) {
        super(message, cause);
    }
}
