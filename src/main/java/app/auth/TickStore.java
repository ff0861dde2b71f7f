package app.auth;

public final class TickStore {
    public static int ticks;
}
