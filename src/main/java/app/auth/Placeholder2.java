/*
 * Declares an empty class with no members.
 */
package app.auth;

public class Placeholder2 {
}
