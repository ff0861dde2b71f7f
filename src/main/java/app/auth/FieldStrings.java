package app.auth;

public final class FieldStrings {
    public static int getSeedInt() {
        return 0;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithShift(String text, short key, short key2) {
        return text;
    }

    public static String get(String text, short key, short key2) {
        return text;
    }

    public static void logWarning() {
        ClassProbe.logWarning();
    }

    public static void logNotice() {
        ClassProbe.logNotice();
    }

    public static boolean isSupported() {
        return ClassProbe.isSupported();
    }

    public static boolean checkPresence() {
        return ClassProbe.checkPresence();
    }
}
