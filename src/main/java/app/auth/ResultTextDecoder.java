package app.auth;

public final class ResultTextDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
