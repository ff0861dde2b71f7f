package app.auth;

public final class ShiftTable {
    public static final int[] values = {0};
}
