/*
 * Receives the result of a user verification and, using the AuthenticationError it holds, either
 * starts local cleanup or reports a cancellation to the view model.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.services.account.Account
import ch.nevis.mobile.sdk.api.operation.AuthenticationError
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode

/**
 * Same flow as DeregisterAuthenticatorCallback, but it takes an AuthenticationError, which the
 * deletion calls take as an OperationError.
 */
class InBandAuthenticationCallback(
    private val authenticatorAaid: String?,
    private val model: SettingsActivityViewModel,
    private val account: Account,
    private val error: AuthenticationError,
    private val correlationId: String
) : (Boolean) -> Unit {
    override fun invoke(isUserVerified: Boolean) {
        // After successful verification, the AuthenticationError is passed on as the error that
        // goes with the local deletion result.
        if (isUserVerified) {
            if (authenticatorAaid == null) { //device deletion
                model.deleteDeviceLocally(account, error, correlationId)
            } else { //authenticator deletion
                model.deleteAuthenticatorLocally(account, error, authenticatorAaid, correlationId)
            }
        } else {
            // A failed verification discards the held error and reports USER_CANCELED with an
            // empty set, so no authenticator is listed as removed.
            model.onFailedDeregistration(
                account,
                DeregistrationError(
                    OperationErrorImpl(FidoErrorCode.USER_CANCELED),
                    emptySet()
                ), correlationId
            )
        }
    }
}
