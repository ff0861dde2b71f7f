package app.auth;

public final class OffsetHolder {
    public static int offset;
}
