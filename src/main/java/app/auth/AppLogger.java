package app.auth;

public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String tag, Object message, Object... args) {
        Logger.debug(tag, message, args);
    }
}
