package app.auth;

public final class StringUnscrambler {
    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
