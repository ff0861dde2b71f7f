package app.auth;

public class WrappedException2 extends WrappedException3 {
    public WrappedException2(String message, Exception cause) {
        super(message, cause);
    }
}
