package app.auth;

public final class StringUtility {
    public static int getKey() {
        return 0;
    }
}
