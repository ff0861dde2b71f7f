package app.auth;

public final class LabelChecks {

    private LabelChecks() {
    }

    public static boolean isPending(Object label) {
        return false;
    }
}
