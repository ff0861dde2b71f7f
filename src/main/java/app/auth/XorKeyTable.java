package app.auth;

public final class XorKeyTable {
    public static final int[] keys = {0};
}
