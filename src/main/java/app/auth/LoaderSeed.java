package app.auth;

public final class LoaderSeed {
    public static int get() {
        return 0;
    }
}
