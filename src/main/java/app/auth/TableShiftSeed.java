package app.auth;

public final class TableShiftSeed {
    public static int value() {
        return 0;
    }
}
