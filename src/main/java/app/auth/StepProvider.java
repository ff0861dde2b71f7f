package app.auth;

public final class StepProvider {
    public static int value() {
        return 0;
    }
}
