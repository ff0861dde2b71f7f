package app.auth;

public final class SeedGenerator27 {
    public static int getSeed() {
        return 0;
    }
}
