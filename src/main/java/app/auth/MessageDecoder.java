package app.auth;

public final class MessageDecoder {
    public static String buildText(String text, short key, short key2) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeMessage(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }
}
