package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

abstract class FailureResult {
  public Optional<Exception> cause() {
    return Optional.ofNullable(createException());
  }

  abstract Exception createException();
}
