package app.auth;

public final class KeyedDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    static Object hook;

    public static void install(Object hook) {
        KeyedDecoder.hook = hook;
    }
}
