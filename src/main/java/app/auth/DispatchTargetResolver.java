package app.auth;

public final class DispatchTargetResolver {
}
