package app.auth;

public final class HeadSeed {
    public static int value() {
        return 0;
    }
}
