/*
 * Supplies the login screen's navigation actions as static forwards to
 * NavigationMainActivityDirections, so login reaches the confirmation, number-matching, QR-code,
 * result and home destinations through the activity's shared actions. No state is kept, and the
 * class cannot be instantiated.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class LoginFragmentDirections {

    private LoginFragmentDirections() {
    }

    /**
     * Message, relying-party id, name and result type are forwarded in the given order.
     */
    public static NavigationMainActivityDirections.ActionToOperationResultFragment actionToOperationResultFragment(String message, String rpId, String rpName, OperationResultType operationResultType) {
        return NavigationMainActivityDirections.actionToOperationResultFragment(message, rpId, rpName, operationResultType);
    }

    public static NavDirections actionCleanStackAndShowEmptyFragment() {
        return NavigationMainActivityDirections.actionCleanStackAndShowEmptyFragment();
    }

    public static NavDirections actionBackToHomeFragment() {
        return NavigationMainActivityDirections.actionBackToHomeFragment();
    }

    /**
     * rpApplicationId fills the second argument position, the same slot the transaction screen
     * fills with rpId.
     */
    public static NavigationMainActivityDirections.ToNumberMatchingFragment toNumberMatchingFragment(String sessionId, String rpApplicationId) {
        return NavigationMainActivityDirections.toNumberMatchingFragment(sessionId, rpApplicationId);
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
