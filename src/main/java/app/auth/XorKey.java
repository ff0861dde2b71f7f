package app.auth;

public final class XorKey {
    public static final int[] VALUES = {0};
}
