package app.auth;

public final class KeySeedEpsilon {
    public static int value() {
        return 0;
    }
}
