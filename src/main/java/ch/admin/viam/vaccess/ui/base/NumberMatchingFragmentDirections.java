/*
 * Gives the number matching screen its navigation actions. Each static method just returns the
 * result of the same-named method in NavigationMainActivityDirections, so this screen reaches
 * exactly the destinations that class offers every other screen. Nothing is stored between calls,
 * and the caller hands the returned directions to a navigation controller.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class NumberMatchingFragmentDirections {

    /**
     * Not instantiable: the constructor is private and all members are static.
     */
    private NumberMatchingFragmentDirections() {
    }

    @NonNull
    public static NavDirections backToHomeFragment() {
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
     * Unlike the other actions, this one takes arguments and returns the typed
     * ToOperationResultFragment action. Passing a null title or resultType breaks their non-null
     * contract, and OperationResultFragmentArgs rejects either one when the arguments are read
     * back.
     */
    @NonNull
    public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
            @NonNull String title, @Nullable String description, @Nullable String technicalError,
            @NonNull OperationResultType resultType) {
        return NavigationMainActivityDirections.toOperationResultFragment(title, description, technicalError, resultType);
    }

    /**
     * Forwards to the shared action of the same name; this class adds no back-stack handling of
     * its own.
     */
    @NonNull
    public static NavDirections cleanStackAndShowEmptyFragment() {
        return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
    }
}
