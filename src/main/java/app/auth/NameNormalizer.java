package app.auth;

public final class NameNormalizer {
    public static String buildName(String text, short key, short key2) {
        return text;
    }
}
