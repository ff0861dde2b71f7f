package app.auth;

public final class MatchChecks {

    private MatchChecks() {
    }

    public static boolean matches(Object value) {
        return false;
    }
}
