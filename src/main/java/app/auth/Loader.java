package app.auth;

public final class Loader {
    public static int getValue() {
        return 0;
    }
}
