package app.auth;

public class FeatureFlags {
    private static Boolean cachedValue;

    public static boolean isEnabled() {
        return false;
    }
}
