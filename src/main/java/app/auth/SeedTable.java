package app.auth;

public final class SeedTable {
    public static final int[] values = {0};

    public static int getSeed() {
        return ConstantsA.getInt();
    }

    public static int nextInt() {
        return 0;
    }
}
