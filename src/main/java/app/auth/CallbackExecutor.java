package app.auth;

public final class CallbackExecutor {
}
