package app.auth;

public final class WatermarkChecker {
    public static String deobfuscateText(String text, short key, short key2) {
        return text;
    }
}
