/*
 * Gives the QR code screen its outgoing navigation actions by delegating each call to the matching
 * factory in NavigationMainActivityDirections. That includes toQrCodeFragment, which points back
 * to this screen. The class holds no state, and each method returns what the shared factory
 * returns. toOperationResultFragment is the only method with parameters, and it forwards them
 * unchanged.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class QrCodeFragmentDirections {
  /**
   * Private, so the class only serves as a holder for static methods.
   */
  private QrCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections backToHomeFragment() {
    return NavigationMainActivityDirections.backToHomeFragment();
  }

  @NonNull
  public static NavDirections toQrCodeFragment() {
    return NavigationMainActivityDirections.toQrCodeFragment();
  }

  @NonNull
  public static NavDirections toNumberMatchingFragment() {
    return NavigationMainActivityDirections.toNumberMatchingFragment();
  }

  @NonNull
  public static NavDirections toTransactionConfirmationFragment() {
    return NavigationMainActivityDirections.toTransactionConfirmationFragment();
  }

  @NonNull
  public static NavDirections toAuthenticatorSelectionFragment() {
    return NavigationMainActivityDirections.toAuthenticatorSelectionFragment();
  }

  @NonNull
  public static NavDirections toSetPinFragment() {
    return NavigationMainActivityDirections.toSetPinFragment();
  }

  @NonNull
  public static NavDirections toSetPasswordFragment() {
    return NavigationMainActivityDirections.toSetPasswordFragment();
  }

  @NonNull
  public static NavDirections toPinVerificationFragment() {
    return NavigationMainActivityDirections.toPinVerificationFragment();
  }

  @NonNull
  public static NavDirections toFingerprintVerificationFragment() {
    return NavigationMainActivityDirections.toFingerprintVerificationFragment();
  }

  @NonNull
  public static NavDirections toBiometricVerificationFragment() {
    return NavigationMainActivityDirections.toBiometricVerificationFragment();
  }

  @NonNull
  public static NavDirections toPasswordVerificationFragment() {
    return NavigationMainActivityDirections.toPasswordVerificationFragment();
  }

  @NonNull
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String summary, String iconId, @NonNull OperationResultType type) {
    // Keeps the concrete action type as the return type. The four values are forwarded in order,
    // and type must not be null.
    return NavigationMainActivityDirections.toOperationResultFragment(title, summary, iconId, type);
  }

  @NonNull
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
