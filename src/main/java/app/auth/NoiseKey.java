package app.auth;

public final class NoiseKey {
    public static int value() {
        return 0;
    }
}
