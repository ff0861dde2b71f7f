package app.auth;

public final class MaskGenerator {
    public static int nextInt() {
        return 0;
    }
}
