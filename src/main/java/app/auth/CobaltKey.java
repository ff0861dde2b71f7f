package app.auth;

public final class CobaltKey {
    public static int value() {
        return 0;
    }
}
