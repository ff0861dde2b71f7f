package app.auth;

public final class SeedGenerator21 {
    public static int getSeed() {
        return 0;
    }
}
