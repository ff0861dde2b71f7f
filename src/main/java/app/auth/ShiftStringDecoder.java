package app.auth;

public final class ShiftStringDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }
}
