package app.auth;

public final class KeySourceE {
    public static int getIntValue() {
        return MersenneRandom.nextInt();
    }

    public static int getKey() {
        return 0;
    }

    public static int getKeyValue() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static long nextSeed() {
        return MersenneRandom.nextSeed();
    }
}
