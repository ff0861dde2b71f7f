package app.auth;

public final class SeedGenerator25 {
    public static int getSeed() {
        return 0;
    }
}
