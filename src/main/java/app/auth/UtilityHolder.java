/*
 * Declares an empty final class with no members or behaviour.
 */
package app.auth;

public final class UtilityHolder {}
