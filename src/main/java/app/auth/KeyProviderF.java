package app.auth;

public final class KeyProviderF {
    public static int getIntValue() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedHash() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }
}
