package app.auth;

public final class SeedProvider5 {
    public static int getSeed() {
        return 0;
    }
}
