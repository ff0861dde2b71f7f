package app.auth;

public class ChannelException extends WrappedException3 {

    public ChannelException(String message, Exception cause) {
        super(message, cause);
    }
}
