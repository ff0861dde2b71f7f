package app.auth;

public final class CipherConstants {
    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }
}
