/*
 * Provides the navigation actions SettingsFragment can take. Each method forwards to the
 * same-named method of NavigationSettingsActivityDirections, so the actions themselves are defined
 * there and any change to them applies here as well. Methods without arguments return plain
 * NavDirections. Methods that take arguments return the specific action type from
 * NavigationSettingsActivityDirections, and callers keep that type.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationSettingsActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class SettingsFragmentDirections {
  /**
   * Private constructor: the class offers only static methods and is never instantiated.
   */
  private SettingsFragmentDirections() {
  }

  public static NavDirections toSettingsFragment() {
    return NavigationSettingsActivityDirections.toSettingsFragment();
  }

  /**
   * The account key string is passed on unchanged; this class neither checks it nor reads it.
   */
  public static NavigationSettingsActivityDirections.ToAccountFragment toAccountFragment(
      String accountSerializedKey) {
    return NavigationSettingsActivityDirections.toAccountFragment(accountSerializedKey);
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
   * All four values are forwarded in the same order. The three strings share a type, so swapping
   * title, subtitle or buttonText would still compile and would only show up on screen.
   */
  public static NavigationSettingsActivityDirections.ToOperationResultFragment toOperationResultFragment(
      String title, String subtitle, String buttonText,
      OperationResultType resultType) {
    return NavigationSettingsActivityDirections.toOperationResultFragment(title, subtitle, buttonText, resultType);
  }

  /**
   * Title and subtitle are both Strings forwarded by position, so their order matters in the same
   * way.
   */
  public static NavigationSettingsActivityDirections.ToConfirmationFragmentToRemoveDataLocally toConfirmationFragmentToRemoveDataLocally(
      String title, String subtitle) {
    return NavigationSettingsActivityDirections.toConfirmationFragmentToRemoveDataLocally(title, subtitle);
  }

  public static NavDirections cleanStackAndShowEmptyFragment() {
    return NavigationSettingsActivityDirections.cleanStackAndShowEmptyFragment();
  }
}
