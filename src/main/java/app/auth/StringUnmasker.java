package app.auth;

public final class StringUnmasker {
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPair(String text, short key, short key2) {
        return text;
    }
}
