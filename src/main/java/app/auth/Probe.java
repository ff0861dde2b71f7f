package app.auth;

public final class Probe {
    public static String decode(String text, short key) {
        return text;
    }

    public static boolean isSuspicious(int value) {
        return SecurityChecks4.isSuspicious(value);
    }

    public static void logStartup() {
        SecurityChecks4.logStartup();
    }

    public static boolean probeDebugger() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        return SecurityChecks4.probeDebugger();
    }

    public static boolean isRooted() {
        return SecurityChecks4.isRooted();
    }

    public static boolean isActive() {
        return false;
    }
}
