package app.auth;

public final class EncryptionLibExtra {
    public static String decryptText(String text, short key) {
        return text;
    }
}
