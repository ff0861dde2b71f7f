package app.auth;

public final class ModeConstants {
    public static int count;
}
