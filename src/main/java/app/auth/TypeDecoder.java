package app.auth;

public final class TypeDecoder {
    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }
}
