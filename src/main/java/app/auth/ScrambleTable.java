package app.auth;

public final class ScrambleTable {
    public static final int[] KEYS = {0};
    public static final int[] values = {0};
}
