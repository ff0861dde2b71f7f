package app.auth;

public final class SeedGenerator23 {
    public static int getSeed() {
        return 0;
    }
}
