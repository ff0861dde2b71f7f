/*
 * Holds two public, mutable static values, scale and label, which are assigned once when the class
 * loads.
 */
package app.auth;

public class Defaults3 {
  public static double scale;
  public static String label;

  static {
    scale = 0;
    label = "";
  }
}
