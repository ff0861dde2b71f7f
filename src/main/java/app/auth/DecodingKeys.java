package app.auth;

public final class DecodingKeys {
    public static final int[] key = {0};
}
