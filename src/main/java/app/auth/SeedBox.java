package app.auth;

public final class SeedBox {
    public static int getSeed() {
        return RandomSource.nextInt2();
    }
}
