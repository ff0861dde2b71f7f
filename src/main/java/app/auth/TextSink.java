package app.auth;

public final class TextSink {

    private TextSink() {
    }

    public static void accept(Object value) {
    }
}
