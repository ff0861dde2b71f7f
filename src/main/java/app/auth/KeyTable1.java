package app.auth;

public final class KeyTable1 {
    public static final int[] table = {0};
}
