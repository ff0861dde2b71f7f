package app.auth;

public class SigningException extends AuthClientException {

    public SigningException(String message, Exception cause) {
        super(message, cause);
    }
}
