package app.auth;

public final class StringDecoderQ {
    public static String decodeString(String text, short key) {
        return text;
    }
}
