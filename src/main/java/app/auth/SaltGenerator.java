package app.auth;

public final class SaltGenerator {
    public static int nextInt() {
        return 0;
    }
}
