package app.auth;

public final class EpsilonCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
