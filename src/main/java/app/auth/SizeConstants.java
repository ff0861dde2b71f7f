package app.auth;

public final class SizeConstants {
    public static int count;
}
