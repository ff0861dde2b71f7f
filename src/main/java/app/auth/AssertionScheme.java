package app.auth;

public enum AssertionScheme {
    FIRST(1);

    private final int code;

    AssertionScheme(int code) {
        this.code = code;
    }

    public int getAssertion() {
        return code;
    }

    public int resolve() {
        return code;
    }
}
