package app.auth;

public final class KeySeedGamma {
    public static int value() {
        return 0;
    }
}
