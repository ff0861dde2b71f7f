/*
 * Final class with no members; it cannot be subclassed.
 */
package app.auth;

public final class Holder {
}
