/*
 * Holds one public static int that starts at zero and that any code can change.
 */
package app.auth;

public class SharedCounter {
  public static int value = 0;
}
