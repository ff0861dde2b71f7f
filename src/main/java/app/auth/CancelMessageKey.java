package app.auth;

public final class CancelMessageKey {
    public static int get() {
        return 0;
    }
}
