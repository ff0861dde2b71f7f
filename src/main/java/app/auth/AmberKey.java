package app.auth;

public final class AmberKey {
    public static int value() {
        return 0;
    }
}
