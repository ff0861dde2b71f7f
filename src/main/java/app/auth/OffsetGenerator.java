package app.auth;

public final class OffsetGenerator {
    public static int nextInt() {
        return 0;
    }
}
