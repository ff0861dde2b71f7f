package app.auth;

public final class SeparatorDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
