package app.auth;

public final class RandomSeed {
    public static int value() {
        return RandomSource.nextInt2();
    }
}
