package app.auth;

public final class CommonInitializer {

    private CommonInitializer() {
    }

    public static void run() {
    }
}
