package app.auth;

public class InternalStateException extends SdkException {

    public InternalStateException(String message, Exception cause) {
        super(message, cause);
    }
}
