package app.auth;

public final class MaskedText {
    public static String decode(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
