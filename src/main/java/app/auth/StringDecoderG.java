package app.auth;

public final class StringDecoderG {
    public static String buildText(String text, short key) {
        return text;
    }

    public static String buildText(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String get(String text, short key) {
        return text;
    }
}
