package app.auth;

public final class PrefixKey {
    public static int value() {
        return 0;
    }
}
