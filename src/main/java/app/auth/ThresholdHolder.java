/*
 * A single mutable static threshold that starts at 0.0 and has no synchronization.
 */
package app.auth;

public class ThresholdHolder {
    public static double threshold = 0.0;
}
