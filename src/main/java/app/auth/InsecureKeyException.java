package app.auth;

public class InsecureKeyException extends CryptoException {

    public InsecureKeyException(String message, Exception cause) {
        super(message, cause);
    }
}
