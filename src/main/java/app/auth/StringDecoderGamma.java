package app.auth;

public final class StringDecoderGamma {
    public static String decode(String text, short key) {
        return text;
    }
}
