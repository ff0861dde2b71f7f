package app.auth;

public final class RootDetector {

    private RootDetector() {
    }

    public static void initHashes() {
    }
}
