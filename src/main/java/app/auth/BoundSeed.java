package app.auth;

public final class BoundSeed {
    public static int value() {
        return RandomSource.nextInt2();
    }
}
