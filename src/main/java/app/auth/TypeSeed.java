package app.auth;

public final class TypeSeed {
    public static int value() {
        return 0;
    }
}
