package app.auth;

public final class CharOffset {
    public static int value() {
        return 0;
    }
}
