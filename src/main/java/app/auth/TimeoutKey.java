package app.auth;

public final class TimeoutKey {
    public static int value() {
        return 0;
    }
}
