package app.auth;

public final class IntChecks {

    private IntChecks() {
    }

    public static boolean accepts(int value) {
        return false;
    }
}
