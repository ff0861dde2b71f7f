package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;

/**
 * FidoException as mapper for ChangeErrors (Pin, Password).
 */
public class ChangeErrors {

  private ChangeErrors() {
    // No instance.
  }

  /**
   * PinNotEnrolledError.
   *
   * @return PinChangeError.PinNotEnrolled
   */
  public static PinChangeError.PinNotEnrolled pinNotEnrolled() {
    return PinNotEnrolledError.create();
  }

  /**
   * PasswordNotEnrolledError.
   *
   * @return PasswordChangeError.PasswordNotEnrolled
   */
  public static PasswordChangeError.PasswordNotEnrolled passwordNotEnrolled() {
    return AuthenticationClientErrorBase.getInstance();
  }

  /**
   * Construct a PasswordChangeError from a FidoException.
   *
   * @param e to be mapped to a PasswordChangeError.
   * @return PasswordChangeError of type PasswordChangeError.Error.
   */
  public static PasswordChangeError passwordError(FidoException e) {
    String description = e.getMessage();
    FidoErrorCode fidoErrorCode = e.getErrorCode();

    if (e instanceof FidoFailureException) {
      return DeviceLockError2.create(description, e);
    }
    if (FidoErrorCode.USER_LOCKOUT.equals(fidoErrorCode)) {
      return PasswordLockedError.create(description, e);
    }
    if (FidoErrorCode.USER_CANCELED.equals(fidoErrorCode)) {
      return UserCanceledError2.of(description, e);
    }
    return PasswordChangeFailure.create(description, e);
  }

  /**
   * Construct a PinChangeError from a FidoException.
   *
   * @param e to be mapped to a PinChangeError.
   * @return PinChangeError of type PinChangeError.Error.
   */
  public static PinChangeError pinError(FidoException e) {
    String description = e.getMessage();
    FidoErrorCode fidoErrorCode = e.getErrorCode();

    if (e instanceof FidoFailureException) {
      return NoDeviceLockFailure3.fromError(description, e);
    }
    if (FidoErrorCode.USER_LOCKOUT.equals(fidoErrorCode)) {
      return PinLockedFailure.create(description, e);
    }
    if (FidoErrorCode.USER_CANCELED.equals(fidoErrorCode)) {
      return UserCanceledError.create(description, e);
    }
    return PinChangeErrorFactory.create(description, e);
  }
}
