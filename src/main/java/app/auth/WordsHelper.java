package app.auth;

public final class WordsHelper {
    public static String decodeString(String text, short key) {
        return text;
    }
}
