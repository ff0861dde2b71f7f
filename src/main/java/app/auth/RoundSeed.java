package app.auth;

public final class RoundSeed {
    public static int value() {
        return 0;
    }
}
