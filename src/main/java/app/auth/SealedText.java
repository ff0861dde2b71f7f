package app.auth;

public final class SealedText {
    public static String decode(String text, short key) {
        return text;
    }
}
