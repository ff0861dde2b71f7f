package app.auth;

public final class StepCounter {
    public static int step;
}
