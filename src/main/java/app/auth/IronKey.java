package app.auth;

public final class IronKey {
    public static int value() {
        return 0;
    }
}
