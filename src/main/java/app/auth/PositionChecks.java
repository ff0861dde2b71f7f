package app.auth;

public final class PositionChecks {

    private PositionChecks() {
    }

    public static boolean positionsFor(Object label) {
        return false;
    }
}
