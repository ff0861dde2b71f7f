/*
 * Holds a single mutable static counter, shared package-wide, that starts at zero.
 */
package app.auth;

public class Config {
  public static int counter = 0;
}
