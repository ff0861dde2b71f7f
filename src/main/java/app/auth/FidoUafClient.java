package app.auth;

public final class FidoUafClient {
}
