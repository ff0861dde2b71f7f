package app.auth;

public final class TimeoutMessageKey {
    public static int get() {
        return 0;
    }
}
