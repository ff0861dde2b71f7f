package app.auth;

public final class BuildTextHelper {
    public static String buildText(String text, short key, short key2) {
        return text;
    }
}
