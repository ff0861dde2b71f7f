package app.auth;

public final class ByteReaderNames {
    public static String decodeClass(String text, short key, short key2) {
        return text;
    }

    public static String decodeMethod(String text, short key) {
        return text;
    }
}
