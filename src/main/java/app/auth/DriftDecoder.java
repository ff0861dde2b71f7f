package app.auth;

public final class DriftDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
