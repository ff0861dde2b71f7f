package app.auth;

public final class StringRotator {
    public static String decode(String text, short key) {
        return text;
    }
}
