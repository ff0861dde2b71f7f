package app.auth;

public final class KeyProvider2 {
    public static int getSeed() {
        return SeedGenerator3.getSeed();
    }
}
