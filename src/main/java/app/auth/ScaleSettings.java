package app.auth;

public final class ScaleSettings {
    public static float scale;
}
