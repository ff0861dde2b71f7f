/*
 * Empty class with no members other than its implicit constructor.
 */
package app.auth;

public class PlaceholderType {
}
