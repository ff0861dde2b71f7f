/*
 * Gives the password verification screen its navigation actions. Each static method forwards to
 * the action of the same name in NavigationMainActivityDirections, so this screen offers the same
 * set of destinations as the main activity's global actions. The class holds no state. Callers
 * hand the returned NavDirections to a navigation controller to move to the target screen.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class PasswordVerificationFragmentDirections {
  /**
   * A private constructor blocks instantiation, so only the static forwarding methods are used.
   */
  private PasswordVerificationFragmentDirections() {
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
   * This is the only action that takes arguments. Title, button text, message and result type pass
   * through unchanged. The result keeps the specific ToOperationResultFragment type rather than
   * being widened to NavDirections.
   */
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String buttonText, String message,
      OperationResultType type) {
    return NavigationMainActivityDirections.toOperationResultFragment(title, buttonText, message, type);
  }

  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
