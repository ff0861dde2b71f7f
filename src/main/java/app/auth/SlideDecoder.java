package app.auth;

public final class SlideDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
