/*
 * Holds one public static int, starting at zero, that any code can read or change.
 */
package app.auth;

public class Counter {
    public static int counter = 0;
}
