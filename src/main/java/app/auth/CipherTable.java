package app.auth;

public final class CipherTable {
    public static final int[] KEY = {0};
    public static final int[] KEYS = {0};
    public static final int[] keys = {0};
    public static final int[] values = {0};
}
