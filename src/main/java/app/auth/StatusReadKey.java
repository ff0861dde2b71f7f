package app.auth;

public final class StatusReadKey {
    public static int get() {
        return 0;
    }
}
