package app.auth;

public final class PrefixCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
