/*
 * Base type for the user-canceled password-change error. of() builds a DescribedErrorImpl that
 * carries the description and the given FidoException as its cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class UserCanceledError2 implements PasswordChangeError.UserCanceled {

  protected UserCanceledError2() {
  }

  static UserCanceledError2 of(String description, FidoException cause) {
    return new DescribedErrorImpl(description, Optional.of(cause));
  }
}
