package app.auth;

public final class LocalUtils {
    public static int get() {
        return 0;
    }
}
