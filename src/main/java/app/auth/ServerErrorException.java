package app.auth;

public class ServerErrorException extends WrappedException3 {

    public ServerErrorException(String message) {
        super(message, null);
    }

    public ServerErrorException(String message, Exception cause) {
        super(message, cause);
    }
}
