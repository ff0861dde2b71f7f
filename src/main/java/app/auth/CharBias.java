package app.auth;

public final class CharBias {
    public static int value() {
        return 0;
    }
}
