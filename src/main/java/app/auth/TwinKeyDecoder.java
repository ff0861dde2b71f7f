package app.auth;

public final class TwinKeyDecoder {
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
