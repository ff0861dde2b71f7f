package app.auth;

public final class OffsetKeys {
    public static int getOffset() {
        return 0;
    }
}
