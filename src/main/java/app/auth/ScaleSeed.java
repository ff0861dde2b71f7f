package app.auth;

public final class ScaleSeed {
    public static int value() {
        return 0;
    }
}
