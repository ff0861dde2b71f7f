package app.auth;

public final class LogTagKey {
    public static int value() {
        return 0;
    }
}
