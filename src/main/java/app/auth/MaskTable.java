package app.auth;

public final class MaskTable {
    public static final int[] KEYS = {0};
    public static final int[] MASK = {0};
    public static final int[] MASKS = {0};
    public static final int[] mask = {0};
    public static final int[] masks = {0};
    public static final int[] values = {0};
}
