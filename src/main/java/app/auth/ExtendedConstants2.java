package app.auth;

public final class ExtendedConstants2 {
    public static int value() {
        return 0;
    }
}
