package app.auth;

public final class CharsetHelper {
    public static String decodeString(String text, short key) {
        return text;
    }
}
