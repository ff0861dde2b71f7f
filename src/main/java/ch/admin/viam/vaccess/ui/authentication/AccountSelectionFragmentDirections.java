/*
 * Gives AccountSelectionFragment its navigation actions, each of which returns the matching action
 * from NavigationMainActivityDirections, so this screen uses the same actions as the main
 * navigation graph.
 */
package ch.admin.viam.vaccess.ui.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class AccountSelectionFragmentDirections {
  /**
   * The private constructor means only the static methods can be used.
   */
  private AccountSelectionFragmentDirections() {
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

  /**
   * Returns the specific action type rather than plain NavDirections, so callers can reach its
   * arguments; only buttonText may be null, while the title, description and result type are
   * required.
   */
  @NonNull
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      @NonNull String titleText, @NonNull String descriptionText, @Nullable String buttonText,
      @NonNull OperationResultType type) {
    return NavigationMainActivityDirections.toOperationResultFragment(titleText, descriptionText, buttonText, type);
  }

  /**
   * Unlike the other actions, this one is named for clearing the back stack before it shows the
   * empty fragment.
   */
  @NonNull
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
