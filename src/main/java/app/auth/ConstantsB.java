package app.auth;

public final class ConstantsB {
}
