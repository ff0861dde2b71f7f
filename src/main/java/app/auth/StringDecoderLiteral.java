package app.auth;

public final class StringDecoderLiteral {
    public static String decodeString(String text, short key) {
        return text;
    }
}
