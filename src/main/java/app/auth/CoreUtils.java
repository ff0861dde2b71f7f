package app.auth;

public final class CoreUtils {
    public static String decodeText(String text, short key) {
        return text;
    }
}
