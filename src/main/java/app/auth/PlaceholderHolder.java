package app.auth;

/**
 * Declares an empty final class with no members.
 */
public final class PlaceholderHolder {
}
