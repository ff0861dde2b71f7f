/*
 * Declares an empty final class that holds no fields or methods.
 */
package app.auth;

public final class ReservedSlotB {
}
