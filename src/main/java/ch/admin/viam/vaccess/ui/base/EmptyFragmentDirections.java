/*
 * Gives the empty screen the shared set of navigation actions. Each static method returns what the
 * method of the same name in NavigationMainActivityDirections builds, and holds no state. Callers
 * pass the returned NavDirections to a navigation controller, so any change to a destination or
 * its arguments is made in the delegate.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class EmptyFragmentDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private EmptyFragmentDirections() {}

  public static NavDirections backToHomeFragment() {
    return NavigationMainActivityDirections.backToHomeFragment();
  }

  public static NavDirections toQrCodeFragment() {
    return NavigationMainActivityDirections.toQrCodeFragment();
  }

  public static NavDirections toNumberMatchingFragment() {
    return NavigationMainActivityDirections.toNumberMatchingFragment();
  }

  public static NavDirections toTransactionConfirmationFragment() {
    return NavigationMainActivityDirections.toTransactionConfirmationFragment();
  }

  public static NavDirections toAuthenticatorSelectionFragment() {
    return NavigationMainActivityDirections.toAuthenticatorSelectionFragment();
  }

  public static NavDirections toSetPinFragment() {
    return NavigationMainActivityDirections.toSetPinFragment();
  }

  public static NavDirections toSetPasswordFragment() {
    return NavigationMainActivityDirections.toSetPasswordFragment();
  }

  public static NavDirections toPinVerificationFragment() {
    return NavigationMainActivityDirections.toPinVerificationFragment();
  }

  public static NavDirections toFingerprintVerificationFragment() {
    return NavigationMainActivityDirections.toFingerprintVerificationFragment();
  }

  public static NavDirections toBiometricVerificationFragment() {
    return NavigationMainActivityDirections.toBiometricVerificationFragment();
  }

  public static NavDirections toPasswordVerificationFragment() {
    return NavigationMainActivityDirections.toPasswordVerificationFragment();
  }

  /**
   * This is the only action with arguments, passed through unchanged and in order. The qualified
   * parameter type is this package's OperationResultType, and the concrete
   * ToOperationResultFragment return type is kept.
   */
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String description, String buttonTitle,
      ch.admin.viam.vaccess.ui.base.OperationResultType resultType) {
    return NavigationMainActivityDirections.toOperationResultFragment(title, description, buttonTitle, resultType);
  }

  /**
   * This delegates unchanged like the rest, even though the class belongs to the screen that this
   * action's name says it shows.
   */
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
