package app.auth;

public final class DecoderKeys {
    public static final int[] TABLE = {0};
    public static final int[] table = {0};
}
