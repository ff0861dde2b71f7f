package app.auth;

public final class OffsetTable {
    public static final int[] values = {0};
}
