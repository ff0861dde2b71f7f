/*
 * Supplies the biometric verification screen's navigation targets. Each static method passes its
 * arguments unchanged to the method of the same name on NavigationMainActivityDirections and
 * returns that result. The screen therefore reuses the main graph's global destinations rather
 * than declaring its own. Nothing here holds state, and the private constructor keeps the class
 * from being instantiated.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.biometric;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class BiometricVerificationFragmentDirections {
  private BiometricVerificationFragmentDirections() {
  }

  /**
   * All three strings share one type, so a swapped argument still compiles. Keep the order
   * identical to the delegate's: toDisplay, operationType, authenticatorInfos, then the result
   * type.
   */
  @NonNull
  public static NavigationMainActivityDirections.ActionToOperationResultFragment actionToOperationResultFragment(
      @NonNull String toDisplay, @NonNull String operationType, @NonNull String authenticatorInfos,
      @NonNull OperationResultType operationResultType) {
    return NavigationMainActivityDirections.actionToOperationResultFragment(toDisplay, operationType, authenticatorInfos, operationResultType);
  }

  @NonNull
  public static NavDirections actionCleanStackAndShowEmptyFragment() {
    return NavigationMainActivityDirections.actionCleanStackAndShowEmptyFragment();
  }

  @NonNull
  public static NavDirections actionBackToHomeFragment() {
    return NavigationMainActivityDirections.actionBackToHomeFragment();
  }

  /**
   * fingPrint goes first and givenNumber second, exactly as the delegate expects.
   */
  @NonNull
  public static NavigationMainActivityDirections.ToNumberMatchingFragment toNumberMatchingFragment(
      @NonNull String fingPrint, @NonNull String givenNumber) {
    return NavigationMainActivityDirections.toNumberMatchingFragment(fingPrint, givenNumber);
  }

  @NonNull
  public static NavDirections toTransactionConfirmationFragment() {
    return NavigationMainActivityDirections.toTransactionConfirmationFragment();
  }

  @NonNull
  public static NavDirections toConfirmationFragment() {
    return NavigationMainActivityDirections.toConfirmationFragment();
  }

  @NonNull
  public static NavDirections toQrCodeFragment() {
    return NavigationMainActivityDirections.toQrCodeFragment();
  }

}
