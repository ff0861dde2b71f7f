/*
 * Supplies navigation actions for the transaction confirmation screen as static methods, each
 * forwarding to NavigationMainActivityDirections so the screen reuses the actions defined for the
 * main activity's graph instead of declaring its own. No state is kept, and the class cannot be
 * instantiated.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation;

import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;
import ch.admin.viam.vaccess.ui.base.OperationResultType;

public class TransactionConfirmationFragmentDirections {

    private TransactionConfirmationFragmentDirections() {
    }

    public static NavDirections toTransactionConfirmationFragment() {
        return  NavigationMainActivityDirections.toTransactionConfirmationFragment();
    }

    public static NavDirections toConfirmationFragment(){
        return NavigationMainActivityDirections.toConfirmationFragment();
    }

    /**
     * The session id and relying-party id pass through unchanged and in the same order. The typed
     * result, not plain NavDirections, lets the caller reach the number-matching action's own
     * accessors.
     */
    public static NavigationMainActivityDirections.ToNumberMatchingFragment toNumberMatchingFragment(String sessionId, String rpId) {
        return NavigationMainActivityDirections.toNumberMatchingFragment(sessionId, rpId);
    }

    public static NavDirections toQrCodeFragment() {
        return NavigationMainActivityDirections.toQrCodeFragment();
    }

    /**
     * All four values are forwarded in the given order to the operation-result action, which
     * carries them as its arguments.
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
}
