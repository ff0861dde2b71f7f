package app.auth;

public final class InnerSeed {
    public static int value() {
        return 0;
    }
}
