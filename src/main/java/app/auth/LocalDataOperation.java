package app.auth;

public final class LocalDataOperation {
}
