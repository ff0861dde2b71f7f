package app.auth;

public final class AddShiftSeed {
    public static int value() {
        return 0;
    }
}
