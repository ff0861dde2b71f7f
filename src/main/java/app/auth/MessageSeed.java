package app.auth;

public final class MessageSeed {
    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
