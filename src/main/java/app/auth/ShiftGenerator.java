package app.auth;

public final class ShiftGenerator {
    public static int nextInt() {
        return 0;
    }
}
