package app.auth;

public final class EncodingUtils {
    public static String transformText(String text, short key, short key2) {
        return text;
    }
}
