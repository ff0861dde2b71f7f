package app.auth;

public final class PrimarySetup {

    private PrimarySetup() {
    }

    public static void run() {
    }
}
