package app.auth;

public final class BetaCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
