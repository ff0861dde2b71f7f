package app.auth;

public final class SeedVault {
    public static int getSeed() {
        return 0;
    }
}
