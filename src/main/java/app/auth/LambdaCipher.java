package app.auth;

public final class LambdaCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
