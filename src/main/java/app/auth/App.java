package app.auth;

public final class App {
    public static final int[] KEY_TABLE = {0};
}
