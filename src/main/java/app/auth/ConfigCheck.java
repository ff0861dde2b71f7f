package app.auth;

public final class ConfigCheck {
    public static boolean verifyState() {
        return false;
    }
}
