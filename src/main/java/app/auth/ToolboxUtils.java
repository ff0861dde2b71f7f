package app.auth;

public final class ToolboxUtils {
    public static String buildString(String text, short key, short key2) {
        return text;
    }
}
