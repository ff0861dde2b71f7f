package app.auth;

public final class KeyConstants {
    public static int getConstant() {
        return SeedGenerator3.getSeed();
    }

    public static int getValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
