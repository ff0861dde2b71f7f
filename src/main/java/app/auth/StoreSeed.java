package app.auth;

public final class StoreSeed {
    public static int value() {
        return 0;
    }
}
