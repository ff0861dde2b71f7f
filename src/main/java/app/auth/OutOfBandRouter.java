package app.auth;

public final class OutOfBandRouter {
}
