package app.auth;

public final class ShiftDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeSecondary(String text, short key) {
        return text;
    }
}
