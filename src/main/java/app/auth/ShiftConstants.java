package app.auth;

public final class ShiftConstants {
    public static int getConstant() {
        return KeyProviderE.getSeedHash();
    }

    public static int value() {
        return 0;
    }
}
