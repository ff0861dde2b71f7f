package app.auth;

public final class RubyKey {
    public static int value() {
        return 0;
    }
}
