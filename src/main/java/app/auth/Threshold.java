package app.auth;

public final class Threshold {
    public static int value;
}
