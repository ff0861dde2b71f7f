package app.auth;

public final class ServiceNameDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
