package app.auth;

public final class ConstantsA2 {
    public static int getValue() {
        return 0;
    }
}
