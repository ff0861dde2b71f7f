package app.auth;

public final class IntegrityChecker8 {

    private IntegrityChecker8() {
    }

    public static void verifyChecksums() {
    }
}
