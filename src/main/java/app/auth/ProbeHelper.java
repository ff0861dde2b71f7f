package app.auth;

public final class ProbeHelper {
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeStr(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String getSeed(String text, short key, short key2) {
        return text;
    }

    public static boolean checkFlag() {
        return ConfigCheck.verifyState();
    }
}
