package app.auth;

public final class ShiftKeys {
    public static int getShift() {
        return 0;
    }
}
