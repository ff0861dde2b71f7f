package app.auth;

public final class ConfigSeed {
    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
