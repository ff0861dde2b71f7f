package app.auth;

public final class XorKeys {
    public static final int[] TABLE = {0};
    public static final int[] VALUES = {0};
    public static final int[] values = {0};
}
