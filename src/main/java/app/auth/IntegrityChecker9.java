package app.auth;

public final class IntegrityChecker9 {

    private IntegrityChecker9() {
    }

    public static void runIntegrityCheck() {
    }
}
