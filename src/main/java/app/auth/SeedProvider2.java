package app.auth;

public final class SeedProvider2 {
    public static int getSeed() {
        return 0;
    }
}
