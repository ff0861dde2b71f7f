package app.auth;

public final class Utils {
}
