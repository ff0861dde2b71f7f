package app.auth;

public final class MaskProvider {
    public static int getIntValue() {
        return 0;
    }

    public static int getMask() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
