package app.auth;

public final class AbstractDecoder {
    public static String decodeString(String text, short key) {
        return text;
    }
}
