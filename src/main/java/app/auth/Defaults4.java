/*
 * Two public, non-final static defaults, a number and a text value, that any code can reassign.
 */
package app.auth;

public class Defaults4 {
  public static double defaultValue = 0.0;
  public static String defaultText = "";
}
