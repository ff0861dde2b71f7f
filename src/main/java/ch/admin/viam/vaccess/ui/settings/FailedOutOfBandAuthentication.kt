/*
 * Builds the failure result for an out-of-band authentication that went wrong and posts it to the
 * view model's authentication LiveData. Run as a no-argument callback, it picks one of three
 * outcomes: an authentication failure when the PIN is locked out, keys are invalidated or
 * accountStore.noUserRegistered() is false; an untrusted-facet-ID failure; or a failure saying no
 * accounts exist. The account store, number-matching context and biometric utils all come from the
 * shared view model.
 */
package ch.admin.viam.vaccess.ui.settings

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

internal class FailedOutOfBandAuthentication(
    private val error: OperationError,
    private val authenticatorAaid: String?,
    private val viewModel: SettingsActivityViewModel,
) : () -> Unit {

    override fun invoke() {
        // A registered user alone routes here, even without lockout or key invalidation.
        if (error.isPinLockout(authenticatorAaid) ||
            error.areKeysInvalidated() ||
            !viewModel.accountStore.noUserRegistered()
        ) {
            when (viewModel.userInteractionDelegate.userInteractionContext.numberMatchingResult) {
                // A wrong number-matching choice overrides the SDK error: fixed message, no
                // technical description and all flags false.
                NumberMatchingResult.InvalidNumberMatchingResult -> {
                    FidoOperationResult.Failure(
                        title = R.string.error_screen_authentication_title,
                        resourcesForFailure = ResourcesForFailure.Authentication(
                            R.string.error_authentication_failed_number_matching,
                        ),
                        errorTechnicalDescription = null,
                        isAuthenticatorInvalidated = false,
                        isConfigurationError = false,
                        isUserCanceled = false,
                    )
                }
                else -> {
                    val isBiometricLockout =
                        error.isAuthenticatorInvalidated(authenticatorAaid)
                    // Cancellation wins over lockout: an error that is both canceled and
                    // invalidated gets the cancelled title yet still reports
                    // isAuthenticatorInvalidated as true.
                    val title = if (error.isUserCanceled()) {
                        R.string.error_screen_authentication_cancelled_title
                    } else if (isBiometricLockout) {
                        R.string.error_screen_user_lockout_title
                    } else {
                        R.string.error_screen_authentication_title
                    }

                    FidoOperationResult.Failure(
                        title = title,
                        resourcesForFailure = ResourcesForFailure.Authentication(
                            error,
                            viewModel.biometricUtils,
                            authenticatorAaid,
                        ),
                        errorTechnicalDescription = error.description(),
                        isAuthenticatorInvalidated = isBiometricLockout,
                        isConfigurationError = error is OperationError.DeviceProtectionError,
                        isUserCanceled = error.isUserCanceled(),
                    )
                }
            }
        } else if (error.errorCode() == FidoErrorCode.UNTRUSTED_FACET_ID) {
            // Reached only when noUserRegistered() is true and neither lockout nor key
            // invalidation applies.
            FidoOperationResult.Failure(
                title = R.string.error_screen_authentication_title,
                resourcesForFailure = ResourcesForFailure.Registration(R.string.error_registration_untrusted_facet_id),
                errorTechnicalDescription = error.description(),
            )
        } else {
            // Fallback for any other error with no registered user. Whichever branch runs, its
            // result is posted with postValue, which may be called off the main thread; observers
            // receive it on the main thread, and a newer post before delivery replaces it.
            FidoOperationResult.Failure(
                title = R.string.error_screen_authentication_title,
                resourcesForFailure = ResourcesForFailure.UndefinedOperation(R.string.error_out_of_band_authentication_without_accounts),
                errorTechnicalDescription = error.description()
            )
        }.also(viewModel.authenticationLiveData::postValue)
    }
}
