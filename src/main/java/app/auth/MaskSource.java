package app.auth;

public final class MaskSource {
    public static int getIntValue() {
        return 0;
    }

    public static int getKey() {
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

    public static int key() {
        return 0;
    }

    public static int mask() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
