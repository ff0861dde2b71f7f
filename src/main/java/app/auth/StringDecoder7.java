package app.auth;

public final class StringDecoder7 {
    public static String decode(String text, short key) {
        return text;
    }
}
