/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.auth;

public final class ReservedMarker {
}
