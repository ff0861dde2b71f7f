package app.auth;

public class ServerErrorException extends WrappedException3 {

    public ServerErrorException(String message) {
        super(message, null);
    }
}
