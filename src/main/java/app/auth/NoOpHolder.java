/*
 * Empty final class with no fields, methods or behavior.
 */
package app.auth;

public final class NoOpHolder {}
