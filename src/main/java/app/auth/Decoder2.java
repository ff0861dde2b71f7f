package app.auth;

public final class Decoder2 {
    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
