package app.auth;

public final class SeedHashSource {
    public static int getSeedHash() {
        return 0;
    }
}
