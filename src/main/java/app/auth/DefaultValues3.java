/*
 * Holds one mutable static ratio default, starting at zero, that any code can overwrite.
 */
package app.auth;

public class DefaultValues3 {

    public static double defaultRatio = 0;
}
