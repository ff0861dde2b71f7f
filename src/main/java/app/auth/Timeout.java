package app.auth;

public enum Timeout {
    DEFAULT,
    SECOND;

    public String describe() {
        return name();
    }
}
