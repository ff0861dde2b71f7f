package app.auth;

public final class LogSeed {
    public static int value() {
        return 0;
    }
}
