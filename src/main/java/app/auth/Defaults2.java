/*
 * Holds one public, mutable static double that starts at 0.0 and is shared program-wide.
 */
package app.auth;

public class Defaults2 {

  public static double defaultValue = 0.0;
}
