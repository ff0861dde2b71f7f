/*
 * Holds one public static int, starting at zero, that any class can read and write.
 */
package app.auth;

public class CounterHolder {
    public static int counter = 0;
}
