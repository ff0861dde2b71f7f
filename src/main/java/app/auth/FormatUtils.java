package app.auth;

public final class FormatUtils {
    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    public static String decryptData(String text, short key) {
        return text;
    }

    public static String processString(String text, short key, short key2) {
        return text;
    }
}
