package app.auth;

public final class PropertySeed {
    public static int value() {
        return 0;
    }
}
