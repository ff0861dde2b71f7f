package app.auth;

public final class PadSource {
    public static int getIntValue() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
