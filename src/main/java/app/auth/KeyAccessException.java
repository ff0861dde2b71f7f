/*
 * A CryptoException subtype carrying a message and the Exception that caused it.
 */
package app.auth;

public class KeyAccessException extends CryptoException {
  public KeyAccessException(String message, Exception ex) {
    super(message, ex);
  }
}
