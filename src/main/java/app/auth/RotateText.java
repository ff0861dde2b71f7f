package app.auth;

public final class RotateText {
    public static String decode(String text, short key) {
        return text;
    }
}
