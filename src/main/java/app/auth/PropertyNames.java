package app.auth;

public final class PropertyNames {
    public static String decode(String text, short key) {
        return text;
    }
}
