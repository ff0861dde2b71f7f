/*
 * Declares an empty class with no members or behavior of its own.
 */
package app.auth;

public class EmptyHolder4 {
}
