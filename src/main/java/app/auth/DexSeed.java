package app.auth;

public final class DexSeed {
    public static int get() {
        return 0;
    }
}
