package app.auth;

public final class LabelUtils {
    public static String decodeLabel(String text, short key, short key2) {
        return text;
    }
}
