/*
 * Static shortcuts for the navigation actions available from the advanced settings screen. Every
 * method passes its arguments straight to the same-named method of
 * NavigationSettingsActivityDirections. The methods and signatures match
 * AccountFragmentDirections, so both screens reach the same destinations. Actions without
 * arguments are typed as NavDirections, and the rest as nested action types of the activity-level
 * class.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationSettingsActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class AdvancedSettingsFragmentDirections {
  /**
   * Private, so no instance can be made; callers use the static methods.
   */
  private AdvancedSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSettingsFragment() {
    // Like the other argument-free actions here, this returns the activity-level NavDirections as
    // is.
    return NavigationSettingsActivityDirections.toSettingsFragment();
  }

  @NonNull
  public static NavigationSettingsActivityDirections.ToAccountFragment toAccountFragment(
      @NonNull String username) {
    // username is marked non-null and is the only value passed on.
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
    // Forwards result, description, buttonText and resType in that order. Only description and
    // buttonText are marked as nullable.
    return NavigationSettingsActivityDirections.toOperationResultFragment(result, description, buttonText, resType);
  }

  @NonNull
  public static NavigationSettingsActivityDirections.ToConfirmationFragmentToRemoveDataLocally toConfirmationFragmentToRemoveDataLocally(
      @NonNull String hint, @NonNull String text) {
    // hint and text keep their order, and both are marked non-null.
    return NavigationSettingsActivityDirections.toConfirmationFragmentToRemoveDataLocally(hint, text);
  }

  @NonNull
  public static NavDirections cleanStackAndShowEmptyFragment() {
    // Takes no arguments. The behaviour of this action is defined by the activity-level method
    // alone.
    return NavigationSettingsActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
