package app.auth;

public final class ArchiveVerifier3 {

    private ArchiveVerifier3() {
    }

    public static void checkArchive() {
    }
}
