package app.auth;

public final class OffsetProvider {
    public static int getIntValue() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
