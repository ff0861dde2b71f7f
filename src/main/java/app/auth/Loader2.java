package app.auth;

public final class Loader2 {
    public static int getValue() {
        return 0;
    }
}
