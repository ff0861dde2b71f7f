package app.auth;

public final class ServerRequestSender {
}
