package app.auth;

public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logThrowable(String tag, Throwable cause, Object... args) {
        Logger.errorWithCause(tag, cause, args);
    }
}
