package app.auth;

public final class StringDecryptor2 {
    public static String decodeKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
