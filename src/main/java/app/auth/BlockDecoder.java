package app.auth;

public final class BlockDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
