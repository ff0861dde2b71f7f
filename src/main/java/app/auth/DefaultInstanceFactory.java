package app.auth;

final class DefaultInstanceFactory {
}
