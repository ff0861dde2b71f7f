package app.auth;

public final class ObfuscationLayer1 {
    public static String decodeString(String text, short key) {
        return text;
    }
}
