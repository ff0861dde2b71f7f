package app.auth;

public final class StatusKeySource {
    public static int key() {
        return 0;
    }
}
