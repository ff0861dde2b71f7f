/*
 * Callback with two signals that take no arguments, one for completion and one for error; neither
 * passes a result or an error object.
 */
package app.auth;

public interface ResultCallback {
  void onComplete();

  void onError();
}
