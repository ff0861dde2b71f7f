package app.auth;

public final class SelectorSeed {
    public static int value() {
        return 0;
    }
}
