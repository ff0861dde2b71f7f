package app.auth;

public final class DecodeKey {
    public static final int[] VALUES = {0};
    public static final int[] table = {0};
    public static final int[] values = {0};
}
