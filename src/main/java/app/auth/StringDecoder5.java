package app.auth;

public final class StringDecoder5 {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }
}
