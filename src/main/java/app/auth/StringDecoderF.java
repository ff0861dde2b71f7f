package app.auth;

public final class StringDecoderF {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key, short key2) {
        return text;
    }

    public static boolean detectHook() {
        return CipherHelper.detectHook();
    }
}
