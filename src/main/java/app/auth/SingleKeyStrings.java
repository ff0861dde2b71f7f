package app.auth;

public final class SingleKeyStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
