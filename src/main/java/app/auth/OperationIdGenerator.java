package app.auth;

public final class OperationIdGenerator {
}
