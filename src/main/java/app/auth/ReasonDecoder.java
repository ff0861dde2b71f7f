package app.auth;

public final class ReasonDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
