package app.auth;

public final class VeiledText {
    public static String decode(String text, short key) {
        return text;
    }
}
