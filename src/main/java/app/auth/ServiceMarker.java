/*
 * Empty final class declaring no members or constructor of its own.
 */
package app.auth;

public final class ServiceMarker {
}
