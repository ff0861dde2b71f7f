package app.auth;

public final class Base45 {
    public static String decode(String text, short key) {
        return text;
    }
}
