package app.auth;

public final class StrideDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
