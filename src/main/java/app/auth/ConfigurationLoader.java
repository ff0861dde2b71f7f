package app.auth;

public final class ConfigurationLoader {
    public static String buildStringWithKey(String text, short key, short key2) {
        return text;
    }
}
