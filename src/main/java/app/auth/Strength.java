package app.auth;

public enum Strength {
    INITIAL,
    STRONG,
    RENEWED,
    EXHAUSTED,
    LOCKED,
    UNLOCKED,
    LOCKED_OUT
}
