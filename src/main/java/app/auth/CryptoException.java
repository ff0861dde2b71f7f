package app.auth;

public class CryptoException extends AuthException {

    public CryptoException(String message, Exception cause) {
        super(message, cause);
    }
}
