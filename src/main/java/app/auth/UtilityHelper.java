package app.auth;

public final class UtilityHelper {
    public static String decodeString(String text, short key) {
        return text;
    }
}
