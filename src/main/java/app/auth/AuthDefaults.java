/*
 * Final class with no members, so it declares no state or behavior.
 */
package app.auth;

public final class AuthDefaults {
}
