package app.auth;

public final class StringFlipper {
    public static String decode(String text, short key) {
        return text;
    }
}
