package app.auth;

public final class PlainDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
