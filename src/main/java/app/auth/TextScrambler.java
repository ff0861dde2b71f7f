package app.auth;

public final class TextScrambler {
    public static String unscramble(String text, short key) {
        return text;
    }
}
