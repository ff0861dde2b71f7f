package app.auth;

public final class KeySourceH {
    public static int getConstant() {
        return 0;
    }
}
