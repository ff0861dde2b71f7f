package app.auth;

public final class KeyProviderD {
    public static int getCode() {
        return 0;
    }

    public static int getConstant() {
        return 0;
    }

    public static int getInt() {
        return 0;
    }

    public static int getIntValue() {
        return 0;
    }

    public static int getKey() {
        return ConstantsA.getInt();
    }

    public static int getKeyWord() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
