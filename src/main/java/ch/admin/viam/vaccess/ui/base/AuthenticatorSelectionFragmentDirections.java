/*
 * Gives the authenticator selection screen the same set of navigation actions as the other
 * Directions classes here. Each static method returns what the method of the same name in
 * NavigationMainActivityDirections builds, with no state and no logic of its own. Callers pass the
 * returned NavDirections to a navigation controller, so destinations and arguments are changed in
 * the delegate, not in this class.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class AuthenticatorSelectionFragmentDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private AuthenticatorSelectionFragmentDirections() {}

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

  /**
   * The action list includes navigating to this same screen, since it is a copy of the full shared
   * set.
   */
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
   * This is the only action with arguments, passed through unchanged and in order. The fully
   * qualified parameter type is the OperationResultType of this same package. The concrete
   * ToOperationResultFragment return type is kept.
   */
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String description, String buttonTitle,
      ch.admin.viam.vaccess.ui.base.OperationResultType resultType) {
    return NavigationMainActivityDirections.toOperationResultFragment(title, description, buttonTitle, resultType);
  }

  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
