package app.auth;

public final class StringDecoder8 {
    public static String decode(String text, short key) {
        return text;
    }
}
