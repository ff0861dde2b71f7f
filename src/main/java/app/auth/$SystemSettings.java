package app.auth;

public final class $SystemSettings {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String be(String text, short key) {
        return text;
    }
}
