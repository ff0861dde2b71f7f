package app.auth;

public final class RegistrationProcessor {
}
