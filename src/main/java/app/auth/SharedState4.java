/*
 * Holds one public static int counter, starting at zero and shared process-wide.
 */
package app.auth;

public class SharedState4 {
    public static int count = 0;
}
