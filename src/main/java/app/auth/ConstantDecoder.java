package app.auth;

public final class ConstantDecoder {
    public static int getDecodedValue() {
        return 0;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }
}
