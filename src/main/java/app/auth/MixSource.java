package app.auth;

public final class MixSource {
    public static long getLongSeed() {
        return ConstantsA.getLong();
    }

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
