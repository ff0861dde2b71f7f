package app.auth;

public final class ProviderClassDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
