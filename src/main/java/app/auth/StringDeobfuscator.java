package app.auth;

public final class StringDeobfuscator {
    public static String deobfuscate(String text, short key, short key2) {
        return text;
    }
}
