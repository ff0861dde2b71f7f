package app.auth;

public final class RangeDecoder {
    public static String decode(String text, short key, short key2) {
        return text;
    }
}
