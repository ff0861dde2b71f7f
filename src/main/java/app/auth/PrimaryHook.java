package app.auth;

public final class PrimaryHook {
    public static Object instance;
}
