package app.auth;

public final class DeregistrationRequestParser {
}
