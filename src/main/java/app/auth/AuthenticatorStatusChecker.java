package app.auth;

public final class AuthenticatorStatusChecker {
}
