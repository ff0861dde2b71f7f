package app.auth;

public final class StringDecoderBeta {
    public static String decode(String text, short key, short key2) {
        return text;
    }
}
