package app.auth;

public final class OperationTracker {
}
