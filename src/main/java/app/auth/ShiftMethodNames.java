package app.auth;

public final class ShiftMethodNames {
    public static String decode(String text, short key) {
        return text;
    }
}
