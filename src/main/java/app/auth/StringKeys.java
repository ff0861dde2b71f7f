package app.auth;

public final class StringKeys {
    public static final int[] table = {0};

    public static String decode(String text, short key) {
        return text;
    }
}
