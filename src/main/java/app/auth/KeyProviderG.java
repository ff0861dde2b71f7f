package app.auth;

public final class KeyProviderG {
    public static int getKey() {
        return SeedGenerator3.getSeed();
    }
}
