package app.auth;

public final class DeltaSeed {
    public static int value() {
        return 0;
    }
}
