package app.auth;

public final class ShiftSource {
    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
