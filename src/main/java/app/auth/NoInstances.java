package app.auth;

public final class NoInstances {
}
