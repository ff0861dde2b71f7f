package app.auth;

public final class ConfigClassNames {
    public static String decode(String text, short key) {
        return text;
    }
}
