/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package app.auth;

public final class NoOpMarker {
}
