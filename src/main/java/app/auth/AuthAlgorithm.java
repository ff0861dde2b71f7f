package app.auth;

public enum AuthAlgorithm {
    FIRST(1),
    SECOND(2);

    private final int code;

    AuthAlgorithm(int code) {
        this.code = code;
    }

    public int resolve() {
        return code;
    }

    public int extractResult() {
        return code;
    }
}
