/*
 * Holds two mutable static defaults, a numeric timeout and a text label, that any code can
 * overwrite.
 */
package app.auth;

public class AppDefaults {

    public static double defaultTimeout = 0;

    public static String defaultLabel = "";
}
