package app.auth;

public final class StepSource {
    public static int value() {
        return 0;
    }
}
