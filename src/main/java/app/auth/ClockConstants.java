package app.auth;

public final class ClockConstants {
    public static float scale;
}
