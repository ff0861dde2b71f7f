package app.auth;

public final class SeedMixer {
    public static int getMixedSeed() {
        return 0;
    }
}
