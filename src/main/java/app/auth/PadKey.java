package app.auth;

public final class PadKey {
    public static int value() {
        return 0;
    }
}
