package app.auth;

public final class XorTable {
    public static final int[] KEY = {0};
    public static final int[] KEYS = {0};
    public static final int[] VALUES = {0};
    public static final int[] key = {0};
    public static final int[] keys = {0};
    public static final int[] values = {0};
}
