package app.auth;

public final class StringDecoderJ {
    public static String decodeString(String text, short key) {
        return text;
    }
}
