package app.auth;

public final class StatusTextDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
