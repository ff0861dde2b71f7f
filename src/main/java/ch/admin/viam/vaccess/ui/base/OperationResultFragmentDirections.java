/*
 * Lists the navigation actions available from the operation result screen. Each is a thin static
 * wrapper that returns what NavigationMainActivityDirections returns for the method of the same
 * name. Because every action comes from that shared class, this screen can lead anywhere those
 * shared actions lead, including back to the operation result screen itself. Edits to a target
 * belong in the shared class.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ch.admin.viam.vaccess.NavigationMainActivityDirections;

public class OperationResultFragmentDirections {

    /**
     * The constructor is private because the class offers only static methods and holds no
     * instance state.
     */
    private OperationResultFragmentDirections() {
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
     * This is the only action with parameters: title and resultType must not be null, while
     * description and technicalError may be. countDownTime is not taken here, and
     * OperationResultFragmentArgs falls back to 0 when that key is absent.
     */
    @NonNull
    public static NavigationMainActivityDirections.ToOperationResultFragment toOperationResultFragment(
            @NonNull String title, @Nullable String description, @Nullable String technicalError,
            @NonNull OperationResultType resultType) {
        return NavigationMainActivityDirections.toOperationResultFragment(title, description, technicalError, resultType);
    }

    /**
     * Returns the shared action unchanged, like every other method here.
     */
    @NonNull
    public static NavDirections cleanStackAndShowEmptyFragment() {
        return NavigationMainActivityDirections.cleanStackAndShowEmptyFragment();
    }
}
