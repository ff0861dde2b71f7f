package app.auth;

public final class SeedHolder {
    public static int getSeed() {
        return 0;
    }
}
