package app.auth;

public final class TailSeed {
    public static int value() {
        return 0;
    }
}
