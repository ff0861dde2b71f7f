/*
 * Mutable static settings with zero or empty defaults, readable and writable from anywhere.
 */
package app.auth;

public class SharedDefaults {
    public static int retryCount = 0;
    public static int mode = 0;
    public static double timeoutSeconds = 0.0;
    public static String tag = "";
}
