package app.auth;

public final class FlagCheck {

    private FlagCheck() {
    }

    public static boolean test(Object value) {
        return false;
    }
}
