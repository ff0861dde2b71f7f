package app.auth;

public final class StringDecoder1 {
    public static String decode(String text, short key, short key2) {
        return text;
    }
}
