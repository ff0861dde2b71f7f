package app.auth;

public final class CloakedText {
    public static String decode(String text, short key) {
        return text;
    }
}
