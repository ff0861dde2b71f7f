package app.auth;

public final class RandomSource {
    public static int nextInt() {
        return 0;
    }

    public static int nextInt2() {
        return 0xEFE45C90;
    }

    public static int nextPositiveInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
