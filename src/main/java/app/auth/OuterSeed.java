package app.auth;

public final class OuterSeed {
    public static int value() {
        return 0;
    }
}
