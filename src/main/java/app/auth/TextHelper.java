package app.auth;

public final class TextHelper {
    public static String decodeText(String text, short key) {
        return text;
    }
}
