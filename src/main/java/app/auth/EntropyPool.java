package app.auth;

public final class EntropyPool {
    public static int nextValue() {
        return 0;
    }
}
