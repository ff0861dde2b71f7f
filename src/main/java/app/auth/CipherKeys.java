package app.auth;

public final class CipherKeys {
    public static final int[] KEYS = {0};
    public static final int[] TABLE = {0};
    public static final int[] keys = {0};
}
