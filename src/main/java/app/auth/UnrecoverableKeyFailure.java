package app.auth;

public class UnrecoverableKeyFailure extends CryptoException {

    public UnrecoverableKeyFailure(String message, Exception cause) {
        super(message, cause);
    }
}
