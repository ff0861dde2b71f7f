/*
 * An empty class that declares no fields or methods.
 */
package app.auth;

public class PlaceholderHolder2 {
}
