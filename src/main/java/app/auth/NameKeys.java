package app.auth;

public final class NameKeys {
    public static final int[] values = {0};
}
