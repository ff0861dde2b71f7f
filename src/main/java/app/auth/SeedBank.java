package app.auth;

public final class SeedBank {
    public static int getSeed() {
        return 0;
    }
}
