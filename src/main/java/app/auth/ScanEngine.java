package app.auth;

public final class ScanEngine {

    private ScanEngine() {
    }

    public static void runScan() {
    }
}
