package app.auth;

public final class FallbackKeyProvider {
    public static String decodeWithMaskOffsets(String text, short key, short key2) {
        return text;
    }
}
