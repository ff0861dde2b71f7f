package app.auth;

public final class KeySeedDelta {
    public static int value() {
        return 0;
    }
}
