package app.auth;

public final class SaltKey {
    public static int value() {
        return 0;
    }
}
