/*
 * Holds one public static int, starting at zero, that any code may read or overwrite.
 */
package app.auth;

public class Counter2 {

    public static int value = 0;
}
