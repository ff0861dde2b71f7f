package app.auth;

public final class TextUnmasker {
    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskPaired(String text, short key, short key2) {
        return text;
    }
}
