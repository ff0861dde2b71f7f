package app.auth;

public final class SetSeed {
    public static int value() {
        return 0;
    }
}
