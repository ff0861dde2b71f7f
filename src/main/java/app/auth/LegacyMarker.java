/*
 * Empty final class with no members, usable only as a type.
 */
package app.auth;

public final class LegacyMarker {
}
