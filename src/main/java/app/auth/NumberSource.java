package app.auth;

public final class NumberSource {
    public static int nextInt() {
        return 0;
    }
}
