package app.auth;

public final class CharKeys {
    public static final int[] table = {0};
}
