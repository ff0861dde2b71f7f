package app.auth;

public final class StringUnshifter {
    public static String unshift(String text, short key) {
        return text;
    }
}
