package app.auth;

public final class SuffixSeed {
    public static int get() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
