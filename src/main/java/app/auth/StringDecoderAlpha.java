package app.auth;

public final class StringDecoderAlpha {
    public static String decode(String text, short key) {
        return text;
    }
}
