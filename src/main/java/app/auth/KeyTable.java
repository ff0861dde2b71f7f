package app.auth;

public final class KeyTable {
    public static final int[] KEY = {0};
    public static final int[] KEYS = {0};
    public static final int[] KEY_TABLE = {0};
    public static final int[] VALUES = {0};
    public static final int[] bytes = {0};
    public static final int[] entries = {0};
    public static final int[] key = {0};
    public static final int[] keys = {0};
    public static final int[] mask = {0};
    public static final int[] table = {0};
    public static final int[] values = {0};
}
