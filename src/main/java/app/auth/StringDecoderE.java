package app.auth;

public final class StringDecoderE {
    public static String buildText(String text, short key) {
        return text;
    }

    public static String buildText(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static void setMaxLength(String value) {
        MethodNameDecoder.setMaxLength(value);
    }
}
