package app.auth;

public final class ListSeed {
    public static int value() {
        return 0;
    }
}
