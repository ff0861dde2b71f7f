package app.auth;

public final class StringRestorer {
    public static String restore(String text, short key) {
        return text;
    }

    public static String restore(String text, short key, short key2) {
        return text;
    }
}
