package app.auth;

public final class SymbolCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
