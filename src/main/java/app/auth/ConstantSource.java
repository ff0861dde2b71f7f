package app.auth;

public final class ConstantSource {
    public static int getConstant() {
        return 0;
    }
}
