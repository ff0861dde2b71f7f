package app.auth;

public enum AuthState {
    CUSTOM_SELECTOR,
    MULTIPLE_ACCOUNTS,
    USERNAME_SELECTED,
    NO_ACCOUNTS
}
