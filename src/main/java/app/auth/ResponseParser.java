package app.auth;

public final class ResponseParser {
}
