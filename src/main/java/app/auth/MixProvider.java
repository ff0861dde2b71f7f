package app.auth;

public final class MixProvider {
    public static int value() {
        return 0;
    }
}
