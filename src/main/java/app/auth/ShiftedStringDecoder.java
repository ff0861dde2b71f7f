package app.auth;

public final class ShiftedStringDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
