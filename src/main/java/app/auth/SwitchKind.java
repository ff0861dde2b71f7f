package app.auth;

public enum SwitchKind {
    PRIMARY,
    SECONDARY
}
