package app.auth;

public final class SymbolCodec {
    public static String decode(String text, short key) {
        return text;
    }
}
