package app.auth;

public final class SubShiftSeed {
    public static int value() {
        return 0;
    }
}
