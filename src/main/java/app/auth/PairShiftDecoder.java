package app.auth;

public final class PairShiftDecoder {
    public static String decode(String text, short key, short key2) {
        return text;
    }
}
