/*
 * Lists the navigation actions reachable from the confirmation screen. Every static method
 * delegates to the same-named method on NavigationSettingsActivityDirections and returns its
 * result unchanged. The class holds no state. The methods that take arguments pass them straight
 * through: accountId for the account screen, four values for the operation result screen, and
 * message with technicalError for the remove-data confirmation.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationSettingsActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class ConfirmationFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSettingsFragment() {
    return NavigationSettingsActivityDirections.toSettingsFragment();
  }

  /**
   * Returns the specific ToAccountFragment action type, which carries accountId, rather than plain
   * NavDirections.
   */
  @NonNull
  public static NavigationSettingsActivityDirections.ToAccountFragment toAccountFragment(
      @NonNull String accountId) {
    return NavigationSettingsActivityDirections.toAccountFragment(accountId);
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

  /**
   * title and description are marked nullable, while message and operationResultType are not.
   * Nothing here checks those marks; every value is passed on as given.
   */
  @NonNull
  public static NavigationSettingsActivityDirections.ToOperationResultFragment toOperationResultFragment(
      @Nullable String title, @NonNull String message, @Nullable String description,
      @NonNull OperationResultType operationResultType) {
    return NavigationSettingsActivityDirections.toOperationResultFragment(title, message, description, operationResultType);
  }

  /**
   * Takes the same two non-null strings, message and technicalError, that ConfirmationFragmentArgs
   * requires when it reads its arguments.
   */
  @NonNull
  public static NavigationSettingsActivityDirections.ToConfirmationFragmentToRemoveDataLocally toConfirmationFragmentToRemoveDataLocally(
      @NonNull String message, @NonNull String technicalError) {
    return NavigationSettingsActivityDirections.toConfirmationFragmentToRemoveDataLocally(message, technicalError);
  }

  /**
   * Takes no arguments and returns plain NavDirections; how the back stack changes is decided by
   * the delegated action.
   */
  @NonNull
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationSettingsActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
