package app.auth;

public final class EpsilonSeed {
    public static int value() {
        return 0;
    }
}
