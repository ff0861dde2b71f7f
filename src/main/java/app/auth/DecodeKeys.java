package app.auth;

public final class DecodeKeys {
    public static final int[] TABLE = {0};
    public static final int[] table = {0};
    public static final int[] values = {0};
}
