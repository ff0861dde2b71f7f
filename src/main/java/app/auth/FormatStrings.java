package app.auth;

public final class FormatStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
