package app.auth;

public final class Helper {
    public static int loadValue() {
        return 0;
    }
}
