package app.auth;

public final class SeedGenerator26 {
    public static int getSeed() {
        return 0;
    }
}
