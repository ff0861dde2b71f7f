package app.auth;

public final class NoiseSource {
    public static int getSeed() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }
}
