/*
 * Exception that passes a message and its underlying cause to the WrappedException3 parent.
 */
package app.auth;

public class SdkException extends WrappedException3 {
   public SdkException(String message, Exception cause) {
      super(message, cause);
   }
}
