package app.auth;

public final class PrefixText {
    public static String decode(String text, short key) {
        return text;
    }
}
