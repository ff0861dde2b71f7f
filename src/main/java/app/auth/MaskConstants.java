package app.auth;

public final class MaskConstants {
    public static int getConstant() {
        return SeedGenerator2.getIntValue();
    }

    public static long getLongValue() {
        return SeedGenerator.getSeedLong();
    }

    public static int getValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
