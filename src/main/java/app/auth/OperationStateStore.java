package app.auth;

public final class OperationStateStore {
}
