package app.auth;

public final class HttpTransport {
}
