/*
 * Public mutable static state shared by every user, with no synchronization.
 */
package app.auth;

public class SharedState3 {
    public static int counter = 0;
    public static double ratio = 0;
    public static String label = "";
}
