/*
 * Chooses the failure screen for an out-of-band registration error and posts it to
 * registrationLiveData. Two cancellations are treated as refusals: no authenticators available, or
 * a new account not supported. They are told apart by the registrationCheckResult, read from the
 * user-interaction context when invoke() runs. Every other error, cancelled or not, gets the
 * generic out-of-band registration screen.
 */
package ch.admin.viam.vaccess.ui.mainactivity

import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.SdkUserInteractionContext
import ch.admin.viam.vaccess.ui.fragments.fido.operationresult.FidoOperationResult
import ch.admin.viam.vaccess.util.ResourcesForFailure
import ch.admin.viam.vaccess.util.isPinLockout
import ch.admin.viam.vaccess.util.isUserCanceled
import ch.nevis.mobile.sdk.api.operation.OperationError

internal class OutOfBandRegistrationPostFailure(
    private val error: OperationError,
    private val viewModel: MainActivityViewModel,
    private val authenticatorAaid: String?,
    private val operationHost: String
) : () -> Unit {
    override fun invoke() {
        if (
            error.isUserCanceled() &&
            viewModel.userInteractionDelegate.userInteractionContext.registrationCheckResult == SdkUserInteractionContext.RegistrationCheckResult.NO_AUTHENTICATORS_AVAILABLE
        ) {
            // Shown as a stopped registration, so isUserCanceled is false even though the SDK
            // reported a cancel, and no technical description is attached.
            viewModel.registrationLiveData.postValue(
                FidoOperationResult.Failure(
                    R.string.error_screen_stopped_registration_title,
                    ResourcesForFailure.Registration(R.string.error_registration_denied_multiple_registration),
                    errorTechnicalDescription = null,
                    isAuthenticatorInvalidated = false,
                    isConfigurationError = false,
                    isUserCanceled = false
                )
            )
        } else if (error.isUserCanceled() &&
            viewModel.userInteractionDelegate.userInteractionContext.registrationCheckResult == SdkUserInteractionContext.RegistrationCheckResult.NEW_ACCOUNT_NOT_SUPPORTED
        ) {
            // With maximumAccountNumber 3 the message carries the limit 3; with 1 or less the user
            // gets the single-account message, which takes no number.
            val resourcesForFailure = if (viewModel.settings.maximumAccountNumber > 1) {
                ResourcesForFailure.Registration(
                    R.string.error_registration_denied_maximum_account_number,
                    viewModel.settings.maximumAccountNumber
                )
            } else {
                ResourcesForFailure.Registration(R.string.error_registration_denied_multiple_account)
            }
            // Unlike the previous refusal, this one keeps the error's technical description.
            viewModel.registrationLiveData.postValue(
                FidoOperationResult.Failure(
                    R.string.error_screen_stopped_registration_title,
                    resourcesForFailure,
                    errorTechnicalDescription = error.description(),
                    isAuthenticatorInvalidated = false,
                    isConfigurationError = false,
                    isUserCanceled = false
                )
            )
        } else {
            // A cancel that matched neither refusal above still ends here, with the cancelled
            // title.
            val titleResId = if (error.isUserCanceled()) {
                R.string.error_screen_registration_cancelled_title
            } else {
                R.string.error_screen_registration_title
            }
            // operationHost is used only in the failure resources here. isAuthenticatorInvalidated
            // is driven by PIN lockout alone, and isConfigurationError only by a
            // DeviceProtectionError.
            viewModel.registrationLiveData.postValue(
                FidoOperationResult.Failure(
                    titleResId,
                    ResourcesForFailure.OutOfBandRegistration(
                        error,
                        viewModel.biometricUtils,
                        authenticatorAaid,
                        operationHost
                    ),
                    errorTechnicalDescription = error.description(),
                    isAuthenticatorInvalidated = error.isPinLockout(authenticatorAaid),
                    isConfigurationError = error is OperationError.DeviceProtectionError,
                    isUserCanceled = error.isUserCanceled()
                )
            )
        }
    }
}
