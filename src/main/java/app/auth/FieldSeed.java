package app.auth;

public final class FieldSeed {
    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
