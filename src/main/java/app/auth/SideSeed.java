package app.auth;

public final class SideSeed {
    public static int value() {
        return 0;
    }
}
