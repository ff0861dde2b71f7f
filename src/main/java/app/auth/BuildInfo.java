package app.auth;

public final class BuildInfo {
    public static String tag;
}
