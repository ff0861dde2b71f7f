package app.auth;

public final class KeyProviderC {
    public static int getConstant() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getSeedInt() {
        return SeedGenerator.getSeedInt();
    }

    public static int nextInt() {
        return 0;
    }

    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
