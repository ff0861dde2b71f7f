package app.auth;

public final class EncodingHelper {
    public static String decodeString(String text, short key) {
        return text;
    }
}
