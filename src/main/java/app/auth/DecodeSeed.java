package app.auth;

public final class DecodeSeed {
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
