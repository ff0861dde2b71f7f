package app.auth;

public final class ClassSeed {
    public static int get() {
        return 0;
    }
}
