package app.auth;

public final class KeyUtils {
    public static String decryptString(String text, short key, short key2) {
        return text;
    }
}
