package app.auth;

public final class DispatchTargetStorage {
}
