/*
 * Exception subtype that hands a message and its causing exception upward.
 */
package app.auth;

public class ChainedException2 extends WrappedException3 {
  public ChainedException2(String message, Exception cause) {
    super(message, cause);
  }
}
