package app.auth;

public final class HighSeed {
    public static int value() {
        return 0;
    }
}
