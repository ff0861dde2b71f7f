package app.auth;

public final class SeedGenerator6 {
    public static int getSeed() {
        return 0;
    }
}
