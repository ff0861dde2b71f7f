package app.auth;

public final class TextShifter {
    public static String unshift(String text, short key, short key2) {
        return text;
    }
}
