package app.auth;

public final class SeedProvider4 {
    public static int getSeed() {
        return 0;
    }
}
