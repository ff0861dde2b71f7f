package app.auth;

public final class ServerConnection {
}
