package app.auth;

public final class ComponentHasher {
    public static String hashWithConfig(String text, short key, short key2) {
        return text;
    }
}
