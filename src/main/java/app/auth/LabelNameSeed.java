package app.auth;

public final class LabelNameSeed {
    public static int value() {
        return 0;
    }
}
