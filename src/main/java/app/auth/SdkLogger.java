package app.auth;

public final class SdkLogger {

    private SdkLogger() {
    }

    public static void log(String tag, Object message, Object... args) {
        Logger.debug(tag, message, args);
    }

    public static void info(String tag, Object message, Object... args) {
        Logger.info(tag, message, args);
    }

    public static void debug(String tag, Object message, Object... args) {
        Logger.debug(tag, message, args);
    }

    public static void trace(String tag, Object message, Object... args) {
        Logger.debug(tag, message, args);
    }

    public static void traceWithCause(String tag, Throwable cause, Object... args) {
        Logger.debugWithCause(tag, cause, args);
    }
}
