package app.auth;

public final class TextUnscrambler {
    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
