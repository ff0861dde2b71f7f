package app.auth;

public final class CipherHelper3 {
    public static final int[] table = {0};

    public static String processText(String text, short key) {
        return text;
    }
}
