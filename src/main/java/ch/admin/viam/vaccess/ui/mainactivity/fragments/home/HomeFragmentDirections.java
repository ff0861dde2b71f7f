/*
 * Offers the home screen the same set of navigation actions that the account description screen
 * gets. Each static method forwards to NavigationMainActivityDirections and returns its result
 * unchanged. Callers hand the NavDirections to navigation to switch screens.
 * toOperationResultFragment is the only method that takes arguments.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

@SuppressWarnings("unused")
public class HomeFragmentDirections {
  /**
   * Private constructor, because the class only groups static methods.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections backToHomeFragment() {
    // Returns the shared action object, so every screen that uses this action gets identical
    // behavior from the graph.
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

  /**
   * Carries no arguments. Any input the target screen needs must reach it some other way than
   * through this action.
   */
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
   * The three text arguments and the result type are marked non-null and pass through unchanged
   * into the typed action that carries them.
   */
  @NonNull
  public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
      @NonNull String title, @NonNull String description, @NonNull String actionButtonText,
      @NonNull OperationResultType resultType) {
    return NavigationMainActivityDirections.toOperationResultFragment(title, description, actionButtonText, resultType);
  }

  @NonNull
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
