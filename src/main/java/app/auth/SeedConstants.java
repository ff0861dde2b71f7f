package app.auth;

public final class SeedConstants {
    public static int getConstant() {
        return RandomSource.nextInt2();
    }

    public static int getValue() {
        return 0;
    }
}
