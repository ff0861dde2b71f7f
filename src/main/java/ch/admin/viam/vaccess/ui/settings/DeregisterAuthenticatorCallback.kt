/*
 * Receives whether the user passed verification and either starts a local deletion through the
 * view model or reports a cancelled deregistration.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.services.account.Account
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError

class DeregisterAuthenticatorCallback(
    private val authenticatorAaid: String?,
    private val model: SettingsActivityViewModel,
    private val account: Account,
    private val error: OperationError,
    private val correlationId: String,
) : (Boolean) -> Unit {
    override fun invoke(isUserVerified: Boolean) {
        if (isUserVerified) {
            // A null AAID means the whole device registration is removed locally; otherwise only
            // that one authenticator is.
            if (authenticatorAaid == null) {
                model.deleteDeviceLocally(account, error, correlationId)
            } else {
                model.deleteAuthenticatorLocally(account, error, authenticatorAaid, correlationId)
            }
        } else {
            // Without verification the held error is dropped and USER_CANCELED is reported with an
            // empty removal set.
            model.onFailedDeregistration(
                account,
                DeregistrationError(
                    OperationErrorImpl(FidoErrorCode.USER_CANCELED),
                    emptySet()
                ),
                correlationId
            )
        }
    }
}
