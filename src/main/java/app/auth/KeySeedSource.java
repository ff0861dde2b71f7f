package app.auth;

public final class KeySeedSource {
    public static int nextSeed() {
        return 0;
    }
}
