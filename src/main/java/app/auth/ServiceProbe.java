package app.auth;

public final class ServiceProbe {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static void reportStatus() {
        // Reports a passed check to a hidden target; the body stays empty on this build.
    }
}
