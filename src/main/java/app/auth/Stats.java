/*
 * Global counters kept in public static fields that any code can read and overwrite.
 */
package app.auth;

public class Stats {

    public static int count = 0;
    public static double ratio = 0;
}
