package app.auth;

public final class LayoutKey {

    private LayoutKey() {
    }

    public static int value() {
        return 0;
    }
}
