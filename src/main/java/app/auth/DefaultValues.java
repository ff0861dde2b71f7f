/*
 * Two mutable static defaults, zero and the empty string.
 */
package app.auth;

public class DefaultValues {
    public static double threshold = 0;
    public static String label = "";
}
