package app.auth;

public final class ValueValidator {
    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
