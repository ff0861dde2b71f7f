package app.auth;

public final class DeltaCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
