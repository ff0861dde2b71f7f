package app.auth;

public final class ParseTextDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
