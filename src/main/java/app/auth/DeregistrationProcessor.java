package app.auth;

public final class DeregistrationProcessor {
}
