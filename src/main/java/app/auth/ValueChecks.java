package app.auth;

public final class ValueChecks {

    private ValueChecks() {
    }

    public static boolean test(Object value) {
        return false;
    }
}
