/*
 * Provides navigation actions for the fingerprint verification screen by forwarding every call to
 * the same-named method of NavigationMainActivityDirections. Each target here is therefore a
 * shared action of the main activity's navigation graph rather than one owned by this screen.
 * Callers hand the returned NavDirections to a navigation controller. Changing where an action
 * leads means changing the shared class, which affects every screen that forwards to it.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class FingerprintVerificationFragmentDirections {

    /**
     * The private constructor blocks instantiation, since the class only holds static factory
     * methods.
     */
    private FingerprintVerificationFragmentDirections() {
    }

    /**
     * The methods below keep no state of their own, so they can be called from any screen in any
     * order.
     */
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
     * Returns the specific operation result action type instead of plain NavDirections, so callers
     * keep its typed API. title and resultType are declared non-null, while description and
     * technicalError may be null, matching the required arguments that OperationResultFragmentArgs
     * checks when read back.
     */
    @NonNull
    public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
            @NonNull String title, @Nullable String description, @Nullable String technicalError,
            @NonNull OperationResultType resultType) {
        return NavigationMainActivityDirections.toOperationResultFragment(title, description, technicalError, resultType);
    }

    @NonNull
    public static NavDirections cleanStackAndShowEmptyFragment() {
        return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
    }
}
