package app.auth;

public final class FlagKey {
    public static int value() {
        return 0;
    }
}
