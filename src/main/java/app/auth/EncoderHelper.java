package app.auth;

public final class EncoderHelper {
    public static String encode(String text, short key) {
        return text;
    }
}
