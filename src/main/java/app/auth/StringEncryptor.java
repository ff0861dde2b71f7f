package app.auth;

public final class StringEncryptor {
    public static String decodeString(String text, short key) {
        return text;
    }
}
