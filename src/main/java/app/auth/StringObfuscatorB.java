package app.auth;

public final class StringObfuscatorB {
    public static String decode(String text, short key) {
        return text;
    }
}
