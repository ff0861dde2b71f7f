package app.auth;

public final class KeyProviderA {
    public static int getConstant() {
        return 0;
    }

    public static int getIntValue() {
        return 0;
    }

    public static int getSeedHashChar() {
        return 0;
    }
}
