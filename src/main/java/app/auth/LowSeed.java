package app.auth;

public final class LowSeed {
    public static int value() {
        return 0;
    }
}
