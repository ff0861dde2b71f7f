package app.auth;

public final class LogMask {
    public static int value() {
        return 0;
    }
}
