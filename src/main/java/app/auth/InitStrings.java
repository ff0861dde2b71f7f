package app.auth;

public final class InitStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
