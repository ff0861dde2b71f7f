package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;

public interface ProviderLike<O> extends HardwareSupport {

  /**
   * Returns the user enrollment.
   *
   * @return the user enrollment
   */
  UserEnrollment.OsUserEnrollment userEnrollment();

  /**
   * Authenticates the user with the operating system.
   *
   * @param resultHandlers The handlers used to react to the authentication.
   * @return the authentication listen handler
   */
  OsAuthenticationListenHandler authenticate(O o, AuthCallbacks resultHandlers) throws
      OperationException3, AuthenticatorException;

  /**
   * Returns whether the operating system supports the provider like class.
   *
   * @return whether the operating system supports the provider like class
   */
  boolean isSupportedByOs();

}
