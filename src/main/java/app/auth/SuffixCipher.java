package app.auth;

public final class SuffixCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
