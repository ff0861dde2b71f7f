package app.auth;

public final class KeySeedBeta {
    public static int value() {
        return 0;
    }
}
