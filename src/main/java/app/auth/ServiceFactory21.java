package app.auth;

final class ServiceFactory21 {
}
