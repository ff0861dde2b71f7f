package app.auth;

public final class StepSize {
    public static int size;
}
