package app.auth;

public final class MaskText {
    public static String decode(String text, short key) {
        return text;
    }
}
