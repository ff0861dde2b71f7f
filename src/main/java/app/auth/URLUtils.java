package app.auth;

public final class URLUtils {
    public static String decodeUrl(String text, short key) {
        return text;
    }
}
