package app.auth;

public final class RegistrationAssertionBuilder {
}
