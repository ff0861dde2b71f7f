package app.auth;

public final class StatusWriteKey {
    public static int get() {
        return 0;
    }
}
