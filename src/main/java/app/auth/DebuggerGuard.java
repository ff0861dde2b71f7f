package app.auth;

public final class DebuggerGuard {

    private DebuggerGuard() {
    }

    public static void runDebugGuard() {
    }
}
