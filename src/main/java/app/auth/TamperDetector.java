package app.auth;

public final class TamperDetector {

    private TamperDetector() {
    }

    public static void runDetection() {
    }
}
