package app.auth;

public final class NameDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodePrimary(String text, short key) {
        return text;
    }

    public static String decodeSecondary(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
