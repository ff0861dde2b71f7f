package app.auth;

public final class SecondarySetup {

    private SecondarySetup() {
    }

    public static void run() {
    }
}
