package app.auth;

public final class KeyProviderB {
    public static int getConstant() {
        return 0;
    }

    public static int getIntValue() {
        return SeedGenerator2.getIntValue();
    }

    public static int getSeed() {
        return 0;
    }

    public static long getValue() {
        return SeedGenerator2.getValue();
    }
}
