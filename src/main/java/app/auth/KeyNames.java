package app.auth;

public final class KeyNames {
    public static String decode(String text, short key) {
        return text;
    }
}
