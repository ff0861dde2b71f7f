package app.auth;

public final class SeedGenerator24 {
    public static int getSeed() {
        return 0;
    }
}
