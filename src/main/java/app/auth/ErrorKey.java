package app.auth;

public final class ErrorKey {
    public static int value() {
        return 0;
    }
}
