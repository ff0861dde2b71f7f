package app.auth;

public final class ArchiveVerifier6 {

    private ArchiveVerifier6() {
    }

    public static void verifyChecksum() {
    }
}
