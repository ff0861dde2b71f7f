package app.auth;

public final class SeedRegistry {
    public static int getSeed() {
        return 0;
    }
}
