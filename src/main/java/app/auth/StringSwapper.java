package app.auth;

public final class StringSwapper {
    public static String decode(String text, short key) {
        return text;
    }
}
