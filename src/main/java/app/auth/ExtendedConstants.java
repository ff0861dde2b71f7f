package app.auth;

public final class ExtendedConstants {
    public static int value() {
        return 0;
    }
}
