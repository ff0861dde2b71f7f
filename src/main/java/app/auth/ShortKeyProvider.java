package app.auth;

public final class ShortKeyProvider {
    public static int getKey() {
        return 0;
    }
}
