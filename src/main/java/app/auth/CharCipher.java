package app.auth;

public final class CharCipher {
    public static String decrypt(String text, short key) {
        return text;
    }
}
