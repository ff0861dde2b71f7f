package app.auth;

public final class TextMask {
    public static int value() {
        return 0;
    }

    public static String decode(String text, short key) {
        return text;
    }
}
