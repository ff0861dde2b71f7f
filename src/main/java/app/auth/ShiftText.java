package app.auth;

public final class ShiftText {
    public static String decode(String text, short key) {
        return text;
    }
}
