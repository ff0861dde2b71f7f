/*
 * Exception that carries only a message, passed to AuthClientException with a null second
 * argument.
 */
package app.auth;

public class RequestException extends AuthClientException {
  public RequestException(String message) {
    super(message, null);
  }
}
