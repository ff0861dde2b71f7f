package app.auth;

public final class StringFormatter {
    public static String formatWithSpaces(String text, short key) {
        return text;
    }
}
