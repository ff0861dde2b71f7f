package app.auth;

public final class StringTools {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key, short key2) {
        return text;
    }

    public static String decryptMixed(String text, short key, short key2) {
        return text;
    }
}
