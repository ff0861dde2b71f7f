package app.auth;

public final class ShiftedStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
