package app.auth;

public final class DetectionHandler {

    private DetectionHandler() {
    }

    public static void execute() {
    }
}
