/*
 * Declares an empty final class with no fields or methods.
 */
package app.auth;

public final class StaticHolder {}
