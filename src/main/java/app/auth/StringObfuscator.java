package app.auth;

public final class StringObfuscator {
    public static String obfuscate(String text, short key, short key2) {
        return text;
    }
}
