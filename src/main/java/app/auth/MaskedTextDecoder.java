package app.auth;

public final class MaskedTextDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
