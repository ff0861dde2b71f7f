package app.auth;

public final class JadeKey {
    public static int value() {
        return 0;
    }
}
