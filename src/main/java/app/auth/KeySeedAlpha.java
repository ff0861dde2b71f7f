package app.auth;

public final class KeySeedAlpha {
    public static int value() {
        return 0;
    }
}
