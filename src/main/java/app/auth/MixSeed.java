package app.auth;

public final class MixSeed {
    public static int value() {
        return 0;
    }
}
