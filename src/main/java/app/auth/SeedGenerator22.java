package app.auth;

public final class SeedGenerator22 {
    public static int getSeed() {
        return 0;
    }
}
