package app.auth;

public final class ValueDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeValue(String text, short key) {
        return text;
    }
}
