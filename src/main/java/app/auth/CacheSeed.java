package app.auth;

public final class CacheSeed {
    public static int value() {
        return 0;
    }
}
