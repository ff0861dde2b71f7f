package app.auth;

public final class StepSeed {
    public static int getSeed() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
