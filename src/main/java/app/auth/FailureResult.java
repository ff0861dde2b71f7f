/*
 * cause() wraps whatever exception a subclass builds in createException, and gives an empty
 * Optional when that returns null. dispatch and invoke return null here.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

abstract class FailureResult {
  public Optional<Exception> cause() {
    return Optional.ofNullable(createException());
  }

  abstract Exception createException();

  public Object dispatch(int code, Object... args) {
    return null;
  }

  public Object invoke(int code, Object... args) {
    return null;
  }
}
