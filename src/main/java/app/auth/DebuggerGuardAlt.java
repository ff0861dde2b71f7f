package app.auth;

public final class DebuggerGuardAlt {

    private DebuggerGuardAlt() {
    }

    public static void runDebugGuardAlt() {
    }
}
