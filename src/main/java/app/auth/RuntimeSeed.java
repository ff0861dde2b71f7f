package app.auth;

public final class RuntimeSeed {
    public static int value() {
        return 0;
    }
}
