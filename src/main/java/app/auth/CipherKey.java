package app.auth;

public final class CipherKey {
    public static final int[] KEY = {0};
    public static final int[] values = {0};
}
