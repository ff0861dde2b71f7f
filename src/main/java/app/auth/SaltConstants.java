package app.auth;

public final class SaltConstants {
    public static int getConstant() {
        return SeedGenerator.getSeedInt();
    }

    public static int value() {
        return 0;
    }
}
