/*
 * Holds a single shared, mutable static double that starts at zero.
 */
package app.auth;

public class DefaultValues2 {

    public static double defaultValue = 0;
}
