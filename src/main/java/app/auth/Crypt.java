package app.auth;

public final class Crypt {
    public static String decodeText(String text, short key, short key2) {
        return text;
    }
}
