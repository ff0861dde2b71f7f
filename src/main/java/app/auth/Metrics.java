package app.auth;

public final class Metrics {

    private Metrics() {
    }

    public static void record(float value) {
    }
}
