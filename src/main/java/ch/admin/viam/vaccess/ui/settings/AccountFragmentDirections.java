/*
 * Static shortcuts for the navigation actions the account screen can start. Each method passes its
 * arguments unchanged to the method of the same name in NavigationSettingsActivityDirections and
 * returns that result. Actions without arguments come back as plain NavDirections. Actions that
 * take arguments return the nested action types of the activity-level class.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationSettingsActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class AccountFragmentDirections {
  /**
   * Private constructor, because the class offers only static methods and is never instantiated.
   */
  private AccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSettingsFragment() {
    // Forwards with no arguments, so nothing from this screen is attached to the returned action.
    return NavigationSettingsActivityDirections.toSettingsFragment();
  }

  @NonNull
  public static NavigationSettingsActivityDirections.ToAccountFragment toAccountFragment(
      @NonNull String username) {
    // Returns the nested ToAccountFragment type rather than NavDirections, so callers keep its
    // typed form.
    return NavigationSettingsActivityDirections.toAccountFragment(username);
  }

  @NonNull
  public static NavDirections toDeviceInformationFragment() {
    return NavigationSettingsActivityDirections.toDeviceInformationFragment();
  }

  @NonNull
  public static NavDirections toNumberMatchingFragment() {
    return NavigationSettingsActivityDirections.toNumberMatchingFragment();
  }

  @NonNull
  public static NavDirections toTransactionConfirmationFragment() {
    return NavigationSettingsActivityDirections.toTransactionConfirmationFragment();
  }

  @NonNull
  public static NavDirections toAuthenticatorSelectionFragment() {
    return NavigationSettingsActivityDirections.toAuthenticatorSelectionFragment();
  }

  @NonNull
  public static NavDirections toSetPinFragment() {
    return NavigationSettingsActivityDirections.toSetPinFragment();
  }

  @NonNull
  public static NavDirections toSetPasswordFragment() {
    return NavigationSettingsActivityDirections.toSetPasswordFragment();
  }

  @NonNull
  public static NavDirections toPinVerificationFragment() {
    return NavigationSettingsActivityDirections.toPinVerificationFragment();
  }

  @NonNull
  public static NavDirections toFingerprintVerificationFragment() {
    return NavigationSettingsActivityDirections.toFingerprintVerificationFragment();
  }

  @NonNull
  public static NavDirections toBiometricVerificationFragment() {
    return NavigationSettingsActivityDirections.toBiometricVerificationFragment();
  }

  @NonNull
  public static NavDirections toPasswordVerificationFragment() {
    return NavigationSettingsActivityDirections.toPasswordVerificationFragment();
  }

  @NonNull
  public static NavigationSettingsActivityDirections.ToOperationResultFragment toOperationResultFragment(
      @NonNull String result, @Nullable String description, @Nullable String buttonText,
      @NonNull OperationResultType resType) {
    // result and resType are marked non-null, while description and buttonText may be null. All
    // four are passed on in this order.
    return NavigationSettingsActivityDirections.toOperationResultFragment(result, description, buttonText, resType);
  }

  @NonNull
  public static NavigationSettingsActivityDirections.ToConfirmationFragmentToRemoveDataLocally toConfirmationFragmentToRemoveDataLocally(
      @NonNull String hint, @NonNull String text) {
    // hint and text are both marked non-null and are forwarded in the same order.
    return NavigationSettingsActivityDirections.toConfirmationFragmentToRemoveDataLocally(hint, text);
  }

  @NonNull
  public static NavDirections cleanStackAndShowEmptyFragment() {
    // Takes no arguments. What this action does is decided entirely by the activity-level method
    // it calls.
    return NavigationSettingsActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
