package app.auth;

public final class StringCipher {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String restore(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }
}
