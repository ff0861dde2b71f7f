/*
 * Holds one shared mutable double, 0.0 until some code assigns it.
 */
package app.auth;

public class Weights {
    public static double defaultWeight;
}
