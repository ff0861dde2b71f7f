package app.auth;

public final class SeedSupplier {
    public static int getSeed() {
        return 0;
    }
}
