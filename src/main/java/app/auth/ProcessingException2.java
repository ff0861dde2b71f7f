package app.auth;

public class ProcessingException2 extends AuthException {

    public ProcessingException2(String message, Exception cause) {
        super(message, cause);
    }
}
