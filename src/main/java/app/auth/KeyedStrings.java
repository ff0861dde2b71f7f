package app.auth;

public final class KeyedStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
