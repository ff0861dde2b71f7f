package app.auth;

public final class LogFormatDecoder {
    public static String decodePair(String text, short key, short key2) {
        return text;
    }
}
