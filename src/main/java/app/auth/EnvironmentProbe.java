package app.auth;

public final class EnvironmentProbe {

    private EnvironmentProbe() {
    }

    public static void runIntegrityScan() {
    }
}
