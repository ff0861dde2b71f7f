/*
 * Holds two public mutable static fields, a count and a ratio, that start at zero.
 */
package app.auth;

public class SharedState {

    public static int count = 0;

    public static double ratio = 0.0;

}
