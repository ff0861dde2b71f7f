/*
 * Mutable public static counter and ratio, writable from anywhere without synchronization.
 */
package app.auth;

public class GlobalState {
    public static int counter = 0;
    public static double ratio = 0.0;
}
