package app.auth;

public final class IndexShiftDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
