package app.auth;

public final class MessageKey {
    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }
}
