package app.auth;

public final class MixKey {
    public static int value() {
        return 0;
    }
}
