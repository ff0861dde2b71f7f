/*
 * Forwards each uncaught exception, together with its thread, to UiHelper2.reportUncaught.
 */
package app.auth;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public UncaughtHandler() {
        super();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        UiHelper2.reportUncaught(thread, e);
    }
}
