package app.auth;

public final class XorStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
