package app.auth;

public enum UserVerification {
    REQUIRED,
    DISCOURAGED
}
