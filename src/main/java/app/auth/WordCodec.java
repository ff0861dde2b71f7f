package app.auth;

public final class WordCodec {
    public static String decode(String text, short key) {
        return text;
    }
}
