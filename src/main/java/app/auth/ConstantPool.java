package app.auth;

public final class ConstantPool {
    public static final int[] constants = {0};
    public static int counter;

    public static int getInt() {
        return 0;
    }

    public static long getLong() {
        return RandomSource.nextInt2();
    }

    public static int getSeedHash() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextInt2() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}
