package app.auth;

public final class EncryptionHelper {
    public static String encodeData(String text, short key) {
        return text;
    }
}
