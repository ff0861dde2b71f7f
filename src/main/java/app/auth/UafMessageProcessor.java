package app.auth;

public final class UafMessageProcessor {
}
