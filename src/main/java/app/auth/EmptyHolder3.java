/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.auth;

public final class EmptyHolder3 {}
