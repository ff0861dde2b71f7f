package app.auth;

public final class CharShift {
    public static int value() {
        return 0;
    }
}
