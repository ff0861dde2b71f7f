package app.auth;

public final class MidSeed {
    public static int value() {
        return ConstantsA.getInt();
    }
}
