package app.auth;

public final class ErrorStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
