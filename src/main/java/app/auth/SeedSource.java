package app.auth;

public final class SeedSource {
    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextInt2() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return RandomSource.nextInt2();
    }
}
