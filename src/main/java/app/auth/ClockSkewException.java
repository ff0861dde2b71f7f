package app.auth;

public class ClockSkewException extends SdkException {

    public ClockSkewException(String message, Exception cause) {
        super(message, cause);
    }
}
