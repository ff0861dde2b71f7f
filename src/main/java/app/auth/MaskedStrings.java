package app.auth;

public final class MaskedStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
