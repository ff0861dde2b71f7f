package app.auth;

public final class TranslationCache {
    public static String decodeWithMaskAndOffsets(String text, short key, short key2) {
        return text;
    }
}
