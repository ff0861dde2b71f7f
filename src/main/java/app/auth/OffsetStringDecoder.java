package app.auth;

public final class OffsetStringDecoder {
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }
}
