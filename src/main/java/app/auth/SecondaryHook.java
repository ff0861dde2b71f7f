package app.auth;

public final class SecondaryHook {
    public static Object instance;
}
