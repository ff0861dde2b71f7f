package app.auth;

public final class CopperKey {
    public static int value() {
        return 0;
    }
}
