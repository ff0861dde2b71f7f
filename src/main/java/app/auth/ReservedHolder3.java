/*
 * Final class with no members, holding no state or behavior.
 */
package app.auth;

public final class ReservedHolder3 {}
