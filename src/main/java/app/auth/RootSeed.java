package app.auth;

public final class RootSeed {
    public static int value() {
        return 0;
    }
}
