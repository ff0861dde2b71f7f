package app.auth;

public final class RotateSeed {
    public static int value() {
        return 0;
    }
}
