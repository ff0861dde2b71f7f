/*
 * Holds two mutable static fields that any class in the process can read or overwrite.
 */
package app.auth;

public class SharedState2 {
    public static double scale = 0.0;
    public static String label = "";
}
