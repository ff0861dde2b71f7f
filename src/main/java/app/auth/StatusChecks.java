package app.auth;

public final class StatusChecks {

    private StatusChecks() {
    }

    public static boolean check(Object value) {
        return true;
    }
}
