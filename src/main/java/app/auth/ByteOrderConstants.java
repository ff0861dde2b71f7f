package app.auth;

public final class ByteOrderConstants {
    public static long getLongValue() {
        return 0xCB57C52831F13463L;
    }

    public static int getValue() {
        return 0;
    }
}
