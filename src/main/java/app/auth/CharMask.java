package app.auth;

public final class CharMask {
    public static int value() {
        return 0;
    }

    public static String decodeWithSeeds2(String text, short key, short key2) {
        return text;
    }
}
