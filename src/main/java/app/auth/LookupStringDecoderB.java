package app.auth;

public final class LookupStringDecoderB {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String get(String text, short key, short key2) {
        return text;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }
}
