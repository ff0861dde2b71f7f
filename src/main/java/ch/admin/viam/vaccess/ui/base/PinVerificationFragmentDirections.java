/*
 * Supplies the PIN verification screen's navigation actions. Each static method forwards to the
 * action of the same name in NavigationMainActivityDirections, so this screen can reach the same
 * destinations as the main activity's global actions without declaring its own. The class keeps no
 * state. The NavDirections it returns are meant for a navigation controller.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class PinVerificationFragmentDirections {
  /**
   * The private constructor leaves the static methods as the only way to use the class.
   */
  private PinVerificationFragmentDirections() {
  }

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
   * This is the one action with arguments. Title, button text, message and result type are
   * forwarded unchanged. The return value keeps the ToOperationResultFragment type rather than the
   * general NavDirections.
   */
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(String title,
      String buttonText, String message, OperationResultType type) {
    return NavigationMainActivityDirections.toOperationResultFragment(title, buttonText, message, type);
  }

  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
