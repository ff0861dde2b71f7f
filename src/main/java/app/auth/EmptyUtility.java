/*
 * Declares a final class that has no members and cannot be subclassed.
 */
package app.auth;

public final class EmptyUtility {}
