package app.auth;

public final class WrapperMethodMap {
    public static String buildText(String text, short key, short key2) {
        return text;
    }
}
