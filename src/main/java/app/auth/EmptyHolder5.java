/*
 * Empty class with no fields, methods or state.
 */
package app.auth;

public class EmptyHolder5 {
}
