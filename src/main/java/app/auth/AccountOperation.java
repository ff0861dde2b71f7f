package app.auth;

public final class AccountOperation {
}
