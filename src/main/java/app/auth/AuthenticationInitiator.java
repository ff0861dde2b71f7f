package app.auth;

public final class AuthenticationInitiator {
}
