package app.auth;

public final class ErrorDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
