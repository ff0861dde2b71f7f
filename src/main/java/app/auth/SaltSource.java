package app.auth;

public final class SaltSource {
    public static int getIntValue() {
        return 0;
    }

    public static int getSalt() {
        return 0;
    }

    public static int getSeed() {
        return MersenneRandom.nextInt();
    }

    public static int getValue() {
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
        return SeedGenerator3.getSeed();
    }
}
