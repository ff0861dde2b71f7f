package app.auth;

public final class TagSeed {
    public static int getValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
