/*
 * Gives the transaction confirmation screen a fixed set of navigation actions. Each method returns
 * exactly what the method of the same name in NavigationMainActivityDirections builds, so the
 * class holds no state and adds no logic. A caller passes the returned NavDirections to a
 * navigation controller. A change to a destination or to its arguments therefore belongs in
 * NavigationMainActivityDirections, not here.
 */
package ch.admin.viam.vaccess.ui.authentication;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class TransactionConfirmationFragmentDirections {
  /**
   * The private constructor keeps the class static-only, and nothing here ever creates an
   * instance.
   */
  private TransactionConfirmationFragmentDirections() {}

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
   * This is the only action that takes arguments. Title, description, button title and result type
   * are passed through unchanged and in the same order. It returns the concrete
   * ToOperationResultFragment type instead of plain NavDirections, so callers keep that type.
   */
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String description, String buttonTitle,
      OperationResultType resultType) {
    return NavigationMainActivityDirections.toOperationResultFragment(title, description, buttonTitle, resultType);
  }

  /**
   * Like the other parameterless actions, this adds no arguments; what clearing the stack means is
   * defined by the delegate.
   */
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
