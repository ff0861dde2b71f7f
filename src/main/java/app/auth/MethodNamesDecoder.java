package app.auth;

public final class MethodNamesDecoder {

    private MethodNamesDecoder() {
    }

    public static void init() {
    }
}
