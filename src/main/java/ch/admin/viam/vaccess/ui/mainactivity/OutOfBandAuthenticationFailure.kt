/*
 * Decides which failure screen an out-of-band authentication error leads to and posts it to the
 * view model's authenticationLiveData. As a () -> Unit it can be handed on and run later. The
 * account store and the number-matching result are read only when invoke() runs. Three cases are
 * told apart: a device with no registered user, a failed number match, and any other
 * authentication error.
 */
package ch.admin.viam.vaccess.ui.mainactivity

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.ui.base.NumberMatchingResult
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.areKeysInvalidated
import ch.admin.viam.vaccess.util.isAuthenticatorInvalidated
import ch.admin.viam.vaccess.util.isPinLockout
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError

internal class OutOfBandAuthenticationFailure(
    private val error: OperationError,
    private val authenticatorAaid: String?,
    private val viewModel: MainActivityViewModel
) : () -> Unit {
    override fun invoke() {
        // PIN lockout and invalidated keys go to the else branch even when no user is registered,
        // so they still get the authentication-error screen with its flags.
        if (!error.isPinLockout(authenticatorAaid) &&
            !error.areKeysInvalidated() &&
            viewModel.accountStore.noUserRegistered()
        ) {
            // User has tried to authenticate an unregistered account on this device for this application
            if (error.errorCode() == FidoErrorCode.UNTRUSTED_FACET_ID) {
                // postValue lets this run off the main thread, and observers receive the value on
                // the main thread.
                viewModel.authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        R.string.error_screen_authentication_title,
                        ResourcesForFailure.Registration(R.string.error_registration_untrusted_facet_id),
                        errorTechnicalDescription = error.description()
                    )
                )
            } else {
                viewModel.authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        R.string.error_screen_authentication_title,
                        ResourcesForFailure.UndefinedOperation(R.string.error_out_of_band_authentication_without_accounts),
                        errorTechnicalDescription = error.description()
                    )
                )
            }
        } else {
            // Number matching failed
            if (viewModel.userInteractionDelegate.userInteractionContext.numberMatchingResult == NumberMatchingResult.InvalidNumberMatchingResult) {
                // A failed number match gets a fixed message with no technical description and all
                // flags false, whatever the SDK error says.
                viewModel.authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        R.string.error_screen_authentication_title,
                        ResourcesForFailure.Authentication(R.string.error_authentication_failed_number_matching),
                        errorTechnicalDescription = null,
                        isAuthenticatorInvalidated = false,
                        isConfigurationError = false,
                        isUserCanceled = false
                    )
                )
            } else {
                val hasAuthenticatorBeenDeleted = error.isAuthenticatorInvalidated(authenticatorAaid)
                // Cancellation outranks invalidation: if the user cancelled and the authenticator
                // is also invalidated, the title is the cancelled one while
                // isAuthenticatorInvalidated stays true.
                val titleId = when {
                    error.isUserCanceled() ->
                        R.string.error_screen_authentication_cancelled_title
                    hasAuthenticatorBeenDeleted ->
                        R.string.error_screen_user_lockout_title
                    else ->
                        R.string.error_screen_authentication_title
                }
                // The flags come straight from the error: isConfigurationError is true only for a
                // DeviceProtectionError, and isUserCanceled repeats the check used for the title.
                viewModel.authenticationLiveData.postValue(
                    FidoOperationResult.Failure(
                        title = titleId,
                        resourcesForFailure = ResourcesForFailure.Authentication(
                            error,
                            viewModel.biometricUtils,
                            authenticatorAaid
                        ),
                        errorTechnicalDescription = error.description(),
                        isAuthenticatorInvalidated = hasAuthenticatorBeenDeleted,
                        isConfigurationError = error is OperationError.DeviceProtectionError,
                        isUserCanceled = error.isUserCanceled()
                    )
                )
            }
        }
    }
}
