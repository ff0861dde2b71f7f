package app.auth;

public final class CaptionDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
