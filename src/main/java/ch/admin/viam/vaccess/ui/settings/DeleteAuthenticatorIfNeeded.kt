/*
 * Deletes a user's authenticator on this device after an operation error that shows a PIN lockout,
 * a password lockout or invalidated keys, and logs a matching analytics event with the correlation
 * id, host and user agent. At most one branch runs, in that order, so a PIN lockout wins over the
 * other two; nothing happens when username is null or no condition holds.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.areKeysInvalidated
import ch.admin.viam.vaccess.util.isPasswordLockout
import ch.admin.viam.vaccess.util.isPinLockout
import ch.nevis.mobile.sdk.api.operation.OperationError

/**
 * Will try to delete the authenticator if needed - i.e. if there is a lockout (PIN or password) or
 * if the keys were invalidated. Will only delete the keys locally, not inform the server.
 */
fun SettingsActivityViewModel.deleteAuthenticatorIfNeeded(
    error: OperationError,
    authenticatorAaid: String?,
    username: String?,
    correlationId: String,
    operationHost: String
) {
    // A null username stops every branch; the key-invalidation branch also needs a non-null
    // authenticatorAaid, because that exact AAID is what it deletes.
    when {
        error.isPinLockout(authenticatorAaid) && username != null -> {
            // The lockout branches pass a fixed identifier string rather than authenticatorAaid,
            // so the deleted authenticator does not depend on the AAID the caller supplied.
            localCleanUpUtils.deleteAuthenticator(username, "F1D0#0001")
            Ln.appCenterEvent(
                AppCenterEvent.PinLockout(
                    correlationId = correlationId,
                    host = operationHost,
                    userAgent = customUserAgentHeaderProvider.userAgent()
                )
            )
        }
        error.isPasswordLockout(authenticatorAaid) && username != null -> {
            localCleanUpUtils.deleteAuthenticator(username, "F1D0#0005")
            Ln.appCenterEvent(
                AppCenterEvent.PasswordLockout(
                    correlationId = correlationId,
                    host = operationHost,
                    userAgent = customUserAgentHeaderProvider.userAgent()
                )
            )
        }
        error.areKeysInvalidated() && username != null && authenticatorAaid != null -> {
            localCleanUpUtils.deleteAuthenticator(username, authenticatorAaid)
            Ln.appCenterEvent(
                AppCenterEvent.KeyPermanentlyDeleted(
                    correlationId = correlationId,
                    host = operationHost,
                    userAgent = customUserAgentHeaderProvider.userAgent(),
                    aaid = authenticatorAaid
                )
            )
        }
    }
}
