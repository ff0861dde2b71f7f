package app.auth;

public final class SeedHasher {
    public static int getSeedHash() {
        return 0;
    }
}
