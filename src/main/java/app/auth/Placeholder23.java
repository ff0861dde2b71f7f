package app.auth;

public final class Placeholder23 {
}
