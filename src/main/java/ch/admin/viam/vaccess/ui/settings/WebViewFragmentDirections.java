/*
 * Lists the navigation targets reachable from the web view screen; every method forwards its call
 * unchanged to NavigationSettingsActivityDirections and returns that result. Routes without input
 * return a plain NavDirections, while the account, operation result and local data removal
 * confirmation routes return typed direction objects built from the values passed in. The private
 * constructor keeps the class a holder of static methods only.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationSettingsActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class WebViewFragmentDirections {
  private WebViewFragmentDirections() {
  }

  public static NavDirections toSettingsFragment() {
    return NavigationSettingsActivityDirections.toSettingsFragment();
  }

  /**
   * The account id is handed through as given; no check or conversion happens here.
   */
  public static NavigationSettingsActivityDirections.ToAccountFragment toAccountFragment(
      String accountId) {
    return NavigationSettingsActivityDirections.toAccountFragment(accountId);
  }

  public static NavDirections toDeviceInformationFragment() {
    return NavigationSettingsActivityDirections.toDeviceInformationFragment();
  }

  public static NavDirections toNumberMatchingFragment() {
    return NavigationSettingsActivityDirections.toNumberMatchingFragment();
  }

  public static NavDirections toTransactionConfirmationFragment() {
    return NavigationSettingsActivityDirections.toTransactionConfirmationFragment();
  }

  public static NavDirections toAuthenticatorSelectionFragment() {
    return NavigationSettingsActivityDirections.toAuthenticatorSelectionFragment();
  }

  public static NavDirections toSetPinFragment() {
    return NavigationSettingsActivityDirections.toSetPinFragment();
  }

  public static NavDirections toSetPasswordFragment() {
    return NavigationSettingsActivityDirections.toSetPasswordFragment();
  }

  public static NavDirections toPinVerificationFragment() {
    return NavigationSettingsActivityDirections.toPinVerificationFragment();
  }

  public static NavDirections toFingerprintVerificationFragment() {
    return NavigationSettingsActivityDirections.toFingerprintVerificationFragment();
  }

  public static NavDirections toBiometricVerificationFragment() {
    return NavigationSettingsActivityDirections.toBiometricVerificationFragment();
  }

  public static NavDirections toPasswordVerificationFragment() {
    return NavigationSettingsActivityDirections.toPasswordVerificationFragment();
  }

  /**
   * No value is checked or changed here; title, message, button and type pass through in the order
   * given.
   */
  public static NavigationSettingsActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String message, String button,
      OperationResultType type) {
    return NavigationSettingsActivityDirections.toOperationResultFragment(title, message, button, type);
  }

  public static NavigationSettingsActivityDirections.ToConfirmationFragmentToRemoveDataLocally toConfirmationFragmentToRemoveDataLocally(
      String titleText, String messageText) {
    return NavigationSettingsActivityDirections.toConfirmationFragmentToRemoveDataLocally(titleText, messageText);
  }

  /**
   * Forwarded like the rest; this method adds no stack handling of its own.
   */
  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationSettingsActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
