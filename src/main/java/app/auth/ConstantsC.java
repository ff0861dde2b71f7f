package app.auth;

public final class ConstantsC {
    public static int get() {
        return RandomSource.nextInt2();
    }

    public static int getValue() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }
}
