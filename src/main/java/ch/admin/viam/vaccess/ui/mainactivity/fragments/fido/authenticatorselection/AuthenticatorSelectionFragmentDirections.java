/*
 * Exposes the navigation actions that can be reached from the authenticator selection screen. Each
 * method forwards unchanged to the matching method of NavigationMainActivityDirections, so
 * destinations and argument handling are defined there and this class only lets callers name them
 * from this screen. The private constructor leaves the static methods as the only entry points.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class AuthenticatorSelectionFragmentDirections {
  private AuthenticatorSelectionFragmentDirections() {
  }

  /**
   * The four arguments are passed on in the same order, with no checks made here.
   */
  public static NavigationMainActivityDirections.ActionToOperationResultFragment actionToOperationResultFragment(
      String operationTitle, String operationDescription,
      String operationMessage, OperationResultType result) {
    return NavigationMainActivityDirections.actionToOperationResultFragment(operationTitle, operationDescription, operationMessage, result);
  }

  public static NavDirections actionCleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.actionCleanStackAndShowEmptyFragment();
  }

  public static NavDirections actionBackToHomeFragment() {
    return NavigationMainActivityDirections.actionBackToHomeFragment();
  }

  public static NavigationMainActivityDirections.ToNumberMatchingFragment toNumberMatchingFragment(
      String operation, String appName) {
    return NavigationMainActivityDirections.toNumberMatchingFragment(operation, appName);
  }

  public static NavDirections toTransactionConfirmationFragment() {
    return NavigationMainActivityDirections.toTransactionConfirmationFragment();
  }

  public static NavDirections toConfirmationFragment() {
    return NavigationMainActivityDirections.toConfirmationFragment();
  }

  public static NavDirections toQrCodeFragment() {
    return NavigationMainActivityDirections.toQrCodeFragment();
  }
}
