package app.auth;

public final class DispatchTargetRepository {
}
