package app.auth;

public final class DecodeTable {
    public static final int[] KEYS = {0};
    public static final int[] key = {0};
    public static final int[] keys = {0};
    public static final int[] table = {0};
}
