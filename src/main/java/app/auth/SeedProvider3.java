package app.auth;

public final class SeedProvider3 {
    public static int getSeed() {
        return 0;
    }
}
