package app.auth;

public final class DigestTableLoader {

    private DigestTableLoader() {
    }

    public static void runIntegrityCheck() {
    }
}
